/*
 * Shows the selected point of interest over the map: an icon loaded by Glide, a title in the
 * secondary typeface, and a directions button. It starts hidden. Callers switch the popup, its
 * instructions and the wayfinding button on and off through the show and hide methods, and taps
 * are reported through a single listener. Content taps are passed on only while interaction is
 * enabled.
 */
package nz.co.rallavo.maps.internal.framework.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;
import nz.co.rallavo.maps.internal.mapscreen.ViewUtils;

/**
 * The popup of the selected point of interest: its icon and title, "tap to view" instructions,
 * and a directions button for wayfinding.
 */
public class TKMapPointOfInterestPopupView extends FrameLayout {

    /**
     * Set through setListener; without a listener, both kinds of tap do nothing.
     */
    public interface PointOfInterestPopupListener {
        void popupContentTapped();

        void directionsButtonTapped();
    }

    private ImageView mIcon;
    private TextView mTitle;
    private View mInstructions;
    private View mWayfindingButton;
    private View mWayfindingSpace;
    /**
     * Starts false, so content taps are dropped until enableInteraction is called. The directions
     * button does not depend on this flag.
     */
    private boolean mInteractionEnabled;
    private PointOfInterestPopupListener mListener;

    public TKMapPointOfInterestPopupView(Context context) {
        super(context);
        init();
    }

    public TKMapPointOfInterestPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.tk_map_point_of_interest_view, this);
        mIcon = (ImageView) findViewById(R.id.tk_map_point_of_interest_view_icon);
        mTitle = (TextView) findViewById(R.id.tk_map_point_of_interest_view_title);
        mInstructions = findViewById(R.id.tk_map_point_of_interest_view_instructions);
        mWayfindingButton = findViewById(R.id.tk_map_point_of_interest_view_floating_action_button);
        mWayfindingSpace = findViewById(R.id.tk_map_point_of_interest_view_wayfinding_space);
        // Uses the secondary typeface, which RallaVoMaps.init sets from the bold font of its
        // config.
        ViewUtils.setTypeface(mTitle, RallaVoInjectorHolder.getInstance().getTypefaceStore().getSecondaryTypeface());
        findViewById(R.id.tk_map_point_of_interest_view_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteractionEnabled && mListener != null) {
                    mListener.popupContentTapped();
                }
            }
        });
        mWayfindingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The directions button ignores mInteractionEnabled and fires whenever a listener
                // is set.
                if (mListener != null) {
                    mListener.directionsButtonTapped();
                }
            }
        });
        // Stays hidden from creation until show is called.
        setVisibility(GONE);
    }

    public void setListener(PointOfInterestPopupListener listener) {
        mListener = listener;
    }

    /**
     * The map screen hands the point's icon URL here.
     */
    public void setIconUrl(String iconUrl) {
        // Glide loads the image asynchronously into the icon view, tied to this view's context.
        Glide.with(getContext()).load(iconUrl).into(mIcon);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showInstructions() {
        mInstructions.setVisibility(VISIBLE);
    }

    public void hideInstructions() {
        mInstructions.setVisibility(GONE);
    }

    public void enableInteraction() {
        mInteractionEnabled = true;
    }

    public void disableInteraction() {
        mInteractionEnabled = false;
    }

    public void showWayfindingButton() {
        // The spacer view always shares the button's visibility.
        mWayfindingButton.setVisibility(VISIBLE);
        mWayfindingSpace.setVisibility(VISIBLE);
    }

    public void hideWayfindingButton() {
        mWayfindingButton.setVisibility(GONE);
        mWayfindingSpace.setVisibility(GONE);
    }
}
