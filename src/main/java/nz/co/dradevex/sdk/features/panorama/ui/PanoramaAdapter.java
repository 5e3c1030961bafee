/*
 * Supplies a horizontal strip of 200 panorama sections whose background and compass images cycle
 * through two resource arrays loaded once at construction. Binding picks each image by position
 * modulo the array length, so the strip repeats the same sequence. A flag turned on by
 * enableAnimation switches binding from hiding every compass to fading hidden compasses in.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.RawResources;
import nz.co.dradevex.sdk.animation.ShowViewListener;

public class PanoramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Drawable[] backgroundDrawables;
    private Drawable[] compassDrawables;
    private List<Integer> positions;
    private boolean animated;
    private final Context context;

    public PanoramaAdapter(Context context) {
        this.context = context;
        // Each drawable is copied out before recycle is called, because a TypedArray must not be
        // used after recycling.
        TypedArray drawables = context.getResources().obtainTypedArray(RawResources.panorama_assets);
        backgroundDrawables = new Drawable[drawables.length()];

        for (int i = 0; i < drawables.length(); i++) {
            backgroundDrawables[i] = drawables.getDrawable(i);
        }

        drawables.recycle();

        drawables = context.getResources().obtainTypedArray(RawResources.panorama_compass_assets);
        compassDrawables = new Drawable[drawables.length()];

        for (int i = 0; i < drawables.length(); i++) {
            compassDrawables[i] = drawables.getDrawable(i);
        }

        drawables.recycle();
        positions = new ArrayList<>();

        // The images repeat across these positions to form a long scrollable strip
        for (int i = 0; i < 200; i++) {
            positions.add(i);
        }
    }

    /**
     * Sets the flag that the binding method reads before calling notifyDataSetChanged().
     */
    public void enableAnimation() {
        animated = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.panaroma_section, parent, false);
        return new PanoramaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PanoramaViewHolder viewHolder = (PanoramaViewHolder) holder;
        // Example: with 4 backgrounds, position 9 shows index 9 % 4 = 1. The compass array wraps
        // by its own length, so the two arrays may differ in size.
        viewHolder.backgroundView.setImageDrawable(backgroundDrawables[position % backgroundDrawables.length]);
        viewHolder.compassView.setImageDrawable(compassDrawables[position % compassDrawables.length]);

        // Before animation is enabled every compass stays hidden. Afterwards only views still GONE
        // get a fade-in, so already visible compasses are not animated again when rebound.
        if (!animated) {
            viewHolder.compassView.setVisibility(View.GONE);
        } else if (viewHolder.compassView.getVisibility() == View.GONE) {
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            // The duration comes from the same integer resource the fragment uses for its logo
            // fade.
            animation.setDuration(context.getResources().getInteger(IntegerIds.panorama_animation_time));
            animation.setAnimationListener(new ShowViewListener(viewHolder.compassView));
            viewHolder.compassView.startAnimation(animation);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so each of the 200 items has its own id.
        return position;
    }

    @Override
    public int getItemCount() {
        // The list is only read for its size.
        return positions.size();
    }
}
