/*
 * Card-style button built from the button_widget layout: the constructor reads the ButtonWidget
 * XML attributes to pick primary or other colours and ripple, set the label, show or hide an icon
 * and optionally override the text colour. Click listeners go on the inner container, wrapped so
 * clicks are throttled and delayed.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.DrawableIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ResourceIds;
import nz.co.dradevex.sdk.ViewIds;

public class ButtonWidget extends CardView {
    /**
     * Inner view that shows the ripple and takes the clicks passed to setOnClickListener.
     */
    private View container;

    public ButtonWidget(Context context) {
        this(context, null);
    }

    public ButtonWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonWidget(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        LayoutInflater.from(context).inflate(LayoutIds.button_widget, this);

        container = ButterKnife.findById(this, ViewIds.button_widget_container);

        TextView text = ButterKnife.findById(this, ViewIds.button_widget_text);

        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.ButtonWidget);

        // Button type: 1 = primary, 2 = other
        switch (ta.getInt(ResourceIds.ButtonWidget_type, 2)) {
            // An unset type defaults to 2; any value other than 1 or 2 matches no case and keeps
            // the layout's own colours and background.
            case 1:
                text.setTextColor(getResources().getColor(ColorResources.button_primary_text_color));
                container.setBackground(ContextCompat.getDrawable(context, DrawableIds.ripple_selector_on_themed_color));
                setCardBackgroundColor(getResources().getColor(ColorResources.button_primary_background_color));
                break;

            case 2:
                text.setTextColor(getResources().getColor(ColorResources.button_other_text_color));
                container.setBackground(ContextCompat.getDrawable(context, DrawableIds.ripple_selector));
                setCardBackgroundColor(getResources().getColor(ColorResources.button_other_background_color));
                break;
        }

        // Text
        text.setText(ta.getString(ResourceIds.ButtonWidget_text));

        // Icon
        int iconId = ta.getResourceId(ResourceIds.ButtonWidget_buttonIcon, -1);

        ImageView icon = ButterKnife.findById(this, ViewIds.button_widget_icon);
        // getResourceId returns -1 when no buttonIcon is given, which hides the icon with GONE so
        // it takes no space.
        icon.setVisibility(iconId == -1 ? View.GONE : View.VISIBLE);

        if (iconId != -1) {
            icon.setImageResource(iconId);
        }

        // Text color override
        int textColor = ta.getColor(ResourceIds.ButtonWidget_textColor, -1);
        // hasValue is needed because the -1 default is itself a valid ARGB colour and cannot mark
        // an absent attribute; when present, it overrides the type colour chosen above.
        if (ta.hasValue(ResourceIds.ButtonWidget_textColor)) {
            text.setTextColor(textColor);
        }

        // Recycled only after every attribute has been read.
        ta.recycle();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is put on the container, not the card, and wrapped in ButtonClickListener,
        // so every click passes the throttle and delay.
        container.setOnClickListener(new ButtonClickListener(this, l));
    }
}
