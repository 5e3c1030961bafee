/*
 * TextView that sets the SDK menu heading typeface from TypefaceProvider at the end of each
 * constructor, replacing any typeface from XML.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class MenuFontTextView extends TextView {

    public MenuFontTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public MenuFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public MenuFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        // Reads the provider through SdkApplication's component even in the layout editor, since
        // no edit-mode check is made here.
        TypefaceProvider typefaceProvider = SdkApplication.getComponent().getTypefaceProvider();
        if (getTypeface() != null && getTypeface().isBold()) {
            super.setTypeface(typefaceProvider.getMenuHeading());
        } else {
            super.setTypeface(typefaceProvider.getMenuHeading());
        }
    }
}
