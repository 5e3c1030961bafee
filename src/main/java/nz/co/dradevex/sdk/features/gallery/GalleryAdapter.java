/*
 * Binds a list of ModuleBlock objects to grid cells. Each cell is inflated from the gallery grid
 * layout and wrapped in a GalleryViewHolder that keeps a back reference to this adapter. On bind,
 * Glide loads the block's low-resolution image into the cell. The first time a position is reached
 * while moving forward, the cell's container scales and fades in. The click listener is stored in
 * a package-private field, and the view holder reads that field on each tap.
 */
package nz.co.dradevex.sdk.features.gallery;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.models.module.ModuleBlock;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<ModuleBlock> blocks;
    private Context context;
    private LayoutInflater inflater;
    /**
     * It starts at -1 so that position 0 counts as new and animates on its first bind.
     */
    private int lastAnimatedPosition;
    /**
     * This field stays null until setOnItemClickListener runs; until then, GalleryViewHolder
     * ignores taps.
     */
    OnGalleryItemClickListener listener;

    public GalleryAdapter(Context context, ArrayList<ModuleBlock> arraylist)
    {
        blocks = new ArrayList();
        lastAnimatedPosition = -1;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so its size and order drive getItemCount and
        // onBindViewHolder directly.
        blocks = arraylist;
    }

    @Override
    public int getItemCount()
    {
        return blocks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // The inflated layout must contain the image view and container ids that GalleryViewHolder
        // looks up in its constructor.
        return new GalleryViewHolder(this, inflater.inflate(LayoutIds.gridlayout_module_gallery, viewgroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        GalleryViewHolder holder = (GalleryViewHolder)viewholder;
        // The URL passed to Glide comes from the block's links, then its images, then the
        // low-resolution entry. A block missing any of these fails here.
        Glide.with(context).load(blocks.get(i).getLinks().getImages().getLow()).into(holder.image);
        animateItem(holder.container, i);
    }

    public void setOnItemClickListener(OnGalleryItemClickListener onitemclicklistener)
    {
        listener = onitemclicklistener;
    }

    // each position is animated only the first time it is bound
    private void animateItem(View view, int i)
    {
        // Suppose positions 0 to 8 are bound in order: each one animates and lastAnimatedPosition
        // ends at 8. If the user then scrolls back, position 2 is rebound and 2 > 8 is false, so
        // it appears without animation.
        if(i > lastAnimatedPosition)
        {
            ObjectAnimator objectanimator = ObjectAnimator.ofFloat(view, "scaleX", new float[] {
                    0.5F, 1.0F
            });
            ObjectAnimator objectanimator1 = ObjectAnimator.ofFloat(view, "scaleY", new float[] {
                    0.5F, 1.0F
            });
            ObjectAnimator objectanimator2 = ObjectAnimator.ofFloat(view, "alpha", new float[] {
                    0.0F, 1.0F
            });
            AnimatorSet animatorset = new AnimatorSet();
            // The single 300 ms duration applies to all three animators. They run together, taking
            // the cell from half size to full size while its alpha goes from 0 to 1.
            animatorset.setDuration(300L);
            animatorset.playTogether(new Animator[] {
                    objectanimator, objectanimator1, objectanimator2
            });
            animatorset.start();
            lastAnimatedPosition = i;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewholder)
    {
        super.onViewDetachedFromWindow(viewholder);
        GalleryViewHolder holder = (GalleryViewHolder)viewholder;
        // This clears any view animation on the container when its cell leaves the window.
        holder.container.clearAnimation();
    }
}
