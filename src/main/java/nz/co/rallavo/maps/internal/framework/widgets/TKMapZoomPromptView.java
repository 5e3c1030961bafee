/*
 * Inflates a fixed prompt layout, sets its title in the primary typeface from the shared typeface
 * store, and starts hidden. The show and hide methods switch it between VISIBLE and GONE.
 */
package nz.co.rallavo.maps.internal.framework.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;
import nz.co.rallavo.maps.internal.mapscreen.ViewUtils;

/**
 * A prompt over the map telling the user they can pinch to zoom.
 */
public class TKMapZoomPromptView extends FrameLayout {

    public TKMapZoomPromptView(Context context) {
        super(context);
        init();
    }

    public TKMapZoomPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.tk_map_zoom_prompt_view, this);
        ViewUtils.setTypeface((TextView) findViewById(R.id.tk_map_zoom_prompt_title),
                RallaVoInjectorHolder.getInstance().getTypefaceStore().getPrimaryTypeface());
        // Uses GONE rather than INVISIBLE, so the prompt takes no layout space until show is
        // called.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
