/*
 * Shows the wayfinding destination: its name in the secondary typeface, its floor in the primary
 * one, and an optional icon loaded through Glide. A press on the close button is reported to a
 * WayfindingHeaderListener when one is set. Unlike the popup and the zoom prompt, init leaves the
 * visibility as inflated. The show and hide methods switch it between VISIBLE and GONE.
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
import nz.co.rallavo.maps.internal.mapscreen.TypefaceStore;
import nz.co.rallavo.maps.internal.mapscreen.ViewUtils;

/**
 * The wayfinding destination: its icon, name and floor, with a close button.
 */
public class TKWayfindingHeaderView extends FrameLayout {

    private ImageView mIcon;
    private TextView mName;
    private TextView mFloor;
    /**
     * Optional; the close button does nothing until setListener is called.
     */
    private WayfindingHeaderListener mListener;

    public TKWayfindingHeaderView(Context context) {
        super(context);
        init();
    }

    public TKWayfindingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.tk_wayfinding_header_view, this);
        mIcon = (ImageView) findViewById(R.id.tk_wayfinding_header_view_icon);
        mName = (TextView) findViewById(R.id.tk_wayfinding_header_view_name);
        mFloor = (TextView) findViewById(R.id.tk_wayfinding_header_view_floor);
        TypefaceStore typefaces = RallaVoInjectorHolder.getInstance().getTypefaceStore();
        ViewUtils.setTypeface(mName, typefaces.getSecondaryTypeface());
        // Name and floor use different typefaces: the name uses the secondary one, which
        // RallaVoMaps.init sets from the bold font, and the floor uses the primary one.
        ViewUtils.setTypeface(mFloor, typefaces.getPrimaryTypeface());
        findViewById(R.id.tk_wayfinding_header_view_close_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCloseSelected();
                }
            }
        });
    }

    public void setListener(WayfindingHeaderListener listener) {
        mListener = listener;
    }

    public void setDestinationName(String name) {
        mName.setText(name);
    }

    public void setDestinationFloor(String floor) {
        mFloor.setText(floor);
    }

    public void setDestinationIcon(String url) {
        // Visibility is restored first, because hideDestinationIcon may have set it to GONE for an
        // earlier destination.
        mIcon.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(mIcon);
    }

    public void hideDestinationIcon() {
        // GONE, so the icon takes no layout space; the next setDestinationIcon shows it again.
        mIcon.setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
