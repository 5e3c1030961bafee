/*
 * TextView that swaps in the SDK body font, bold or normal to match the typeface the XML style
 * produced.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class GeneralFontTextView extends TextView {

    public GeneralFontTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public GeneralFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public GeneralFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        // In the layout editor preview the default typeface is kept and the SDK component is not
        // touched.
        if (!isInEditMode()) {

            TypefaceProvider typefaceProvider = SdkApplication.getComponent().getTypefaceProvider();

            // A null typeface counts as not bold and gets the normal font.
            if (getTypeface() != null && getTypeface().isBold()) {
                super.setTypeface(typefaceProvider.getBold());
            } else {
                super.setTypeface(typefaceProvider.getNormal());
            }
        }
    }
}
