/*
 * TextView for module headings that, outside the layout editor, replaces its typeface with the SDK
 * module heading font, picking bold or normal to match the typeface left by the XML style.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class ModuleHeaderFontTextView extends TextView {

    public ModuleHeaderFontTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public ModuleHeaderFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public ModuleHeaderFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        if (!isInEditMode()) {
            TypefaceProvider typefaceProvider = SdkApplication.getComponent().getTypefaceProvider();
            // Relies on super(...) having applied XML textStyle first; a null typeface is treated
            // as normal.
            if (getTypeface() != null && getTypeface().isBold()) {
                super.setTypeface(typefaceProvider.getModuleHeadingBold());
            } else {
                super.setTypeface(typefaceProvider.getModuleHeadingNormal());
            }
        }
    }
}
