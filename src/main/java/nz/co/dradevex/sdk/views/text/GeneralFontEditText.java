/*
 * EditText that replaces its typeface with the SDK body font from TypefaceProvider, bold or normal
 * to match the style the superclass constructor applied.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class GeneralFontEditText extends EditText {

    public GeneralFontEditText(Context context) {
        super(context);
        applyTypeface();
    }

    public GeneralFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public GeneralFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    /**
     * Runs last in each constructor, after XML attributes are applied, so getTypeface reflects any
     * textStyle; there is no edit-mode check here.
     */
    private void applyTypeface() {
        TypefaceProvider typefaceProvider = SdkApplication.getComponent().getTypefaceProvider();

        if (getTypeface() != null && getTypeface().isBold()) {
            super.setTypeface(typefaceProvider.getBold());
        } else {
            super.setTypeface(typefaceProvider.getNormal());
        }
    }
}
