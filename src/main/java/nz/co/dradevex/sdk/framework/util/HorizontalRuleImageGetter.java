/*
 * An Html.ImageGetter that ignores the source attribute and returns the same rule drawable for
 * every image tag, stretched to the width given at construction and kept at the drawable's own
 * height.
 */
package nz.co.dradevex.sdk.framework.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

import nz.co.dradevex.sdk.DrawableIds;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * ImageGetter that will draw a horizontal rule
 */
public class HorizontalRuleImageGetter implements Html.ImageGetter
{

    private final Resources resources;

    private int width;

    public HorizontalRuleImageGetter(int width)
    {
        // Resources come from the SDK component's context and are fetched once, when the getter is
        // built.
        this.resources = SdkApplication.getComponent().getContext().getResources();
        this.width = width;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        Drawable drawable = resources.getDrawable(DrawableIds.module_text_horizontal_rule);
        if (drawable == null)
        {
            return null;
        }
        // Html needs bounds to draw an image; with a width of 600, the rule spans 0 to 600
        // horizontally and its intrinsic height vertically.
        drawable.setBounds(0, 0, width, drawable.getIntrinsicHeight());
        return drawable;
    }
}
