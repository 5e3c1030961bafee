/*
 * Wraps an image view inflated from a layout and fills it from a URL through Glide.
 */
package nz.co.rallavo.maps.internal.framework.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import nz.co.rallavo.maps.R;

/**
 * The icon of a point of interest, loaded from its URL.
 */
public class TKPointOfInterestIcon extends FrameLayout {

    private ImageView mImage;

    public TKPointOfInterestIcon(Context context) {
        super(context);
        init();
    }

    public TKPointOfInterestIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.tk_point_of_interest_icon, this);
        mImage = (ImageView) findViewById(R.id.tk_point_of_interest_icon_image);
    }

    public void setIconUrl(String url) {
        // Each call starts a Glide load into the inner image view, tied to this view's context.
        Glide.with(getContext()).load(url).into(mImage);
    }
}
