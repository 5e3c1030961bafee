/*
 * Clickable text span for a Tag that draws in a normal colour, or in selected text and background
 * colours while selected, never underlined, and reports clicks to an optional TagClickListener.
 */
package nz.co.dradevex.sdk.views.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.models.tags.Tag;

public class TagSpan extends ClickableSpan {
    private int normalColor;
    private int selectedColor;
    private int selectedBgColor;

    private boolean selected;

    private TagClickListener listener;

    private final Tag tag;

    public TagSpan(int normalColor, int selectedColor, int selectedBgColor, Tag tag, TagClickListener listener) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.selectedBgColor = selectedBgColor;
        this.listener = listener;
        this.tag = tag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Called when the text is drawn, so the look follows the flag TagMovementMethod sets
        // during a press; unselected spans get the transparent colour resource as background.
        ds.setColor(this.selected ? selectedColor : normalColor);
        ds.bgColor = this.selected ? selectedBgColor : SdkApplication.getComponent().getColorProvider().getColor(ColorResources.transparent);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes clicks do nothing.
        if (listener != null) {
            listener.onTagClick(tag);
        }
    }
}
