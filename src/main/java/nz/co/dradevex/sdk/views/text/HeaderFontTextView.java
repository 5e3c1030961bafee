/*
 * TextView for headings: outside edit mode it applies the SDK heading font, bold or normal to
 * match the XML style, and adds fixed extra line spacing.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class HeaderFontTextView extends TextView {

    public HeaderFontTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public HeaderFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public HeaderFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        if (!isInEditMode()) {
            TypefaceProvider typefaceProvider = SdkApplication.getComponent().getTypefaceProvider();
            if (getTypeface() != null && getTypeface().isBold()) {
                super.setTypeface(typefaceProvider.getHeadingBold());
            } else {
                super.setTypeface(typefaceProvider.getHeadingNormal());
            }

            // Adds the font_module_heading_line_spacing dimension in whole pixels, with multiplier
            // 1 so line height is otherwise unchanged; for example 4px gives each line its natural
            // height plus 4.
            super.setLineSpacing(getResources().getDimensionPixelSize(DimensionIds.font_module_heading_line_spacing), 1);
        }
    }
}
