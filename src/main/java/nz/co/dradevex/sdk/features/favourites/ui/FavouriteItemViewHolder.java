/*
 * Binds one favourite entity to a list row: it shows the title, a plural subtitle and a
 * Glide-loaded image, and it wires the row click to a shared-element transition. A long press
 * toggles a remove button, and that choice is stored as the entity's accessory so bind can restore
 * it when a recycled row shows the same entity again. Tapping remove posts a FavouriteRemovedEvent
 * with the row's position and the entity uid, which the presenter consumes. The imageLoaded flag
 * is reset on each bind and set by Glide, and it decides whether the click may share the image
 * element.
 */
package nz.co.dradevex.sdk.features.favourites.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem.Accessory;
import nz.co.dradevex.sdk.features.favourites.list.event.FavouriteEventType;
import nz.co.dradevex.sdk.features.favourites.list.event.FavouriteRemovedEvent;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.glide.RoundedTransformation;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.SharedTransitionListener;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class FavouriteItemViewHolder extends ModuleViewHolder {
    private TextView titleView;
    private TextView subtitleView;
    private ImageView imageView;
    private boolean useCoverImage;
    private Activity activity;
    private View removeButtonRoot;
    private final View container;
    private View chevron;
    private Entity entity;
    /**
     * Is false from the start of bind until Glide delivers the image, so a click made before the
     * image arrives runs without a shared element.
     */
    boolean imageLoaded;

    /**
     * Fades alpha from 1 to 0 over 500 ms, then hides the view and shows extraView if one is
     * given; a cancelled animation leaves the view visible.
     */
    private void fadeOut(final View view, final View extraView) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(500);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                if (extraView != null) {
                    extraView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    private void fadeIn(View view) {
        // Makes the view visible before animating, so the alpha change from 0 to 1 can be seen
        // over 500 ms.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha",
                0f, 1f).setDuration(500);
        anim.start();
    }

    public static int getLayoutResource() {
        // The layout comes from the feature provider, so the row layout can vary by configuration;
        // the chevron looked up below may be absent, which is why it is null-checked.
        return SdkApplication.getComponent().getFeatureProvider().getFavouritesItemLayout();
    }

    public FavouriteItemViewHolder(final Activity activity, View view) {
        super(view);
        this.activity = activity;

        imageView = ButterKnife.findById(itemView, R.id.module_my_favourites_image);
        titleView = ButterKnife.findById(itemView, R.id.module_my_favourites_text_header);
        subtitleView = ButterKnife.findById(itemView, R.id.module_my_favourites_text_sub_header);
        // Chooses which entity image bind loads: the low-resolution cover when true, otherwise the
        // high-resolution profile.
        useCoverImage = activity.getResources().getBoolean(R.bool.use_cover_image_for_story_module);
        container = ButterKnife.findById(itemView, R.id.module_my_favourites_container);
        removeButtonRoot = ButterKnife.findById(itemView, R.id.module_my_favourites_remove_root);
        chevron = ButterKnife.findById(itemView, R.id.module_my_favourites_chevron);

        // Long press toggles the remove button
        container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Uses the entity from the most recent bind, and writes the new state back to it
                // so rebinding shows the same state.
                if (entity.getAccessory() != Accessory.ShowDelete) {
                    fadeIn(removeButtonRoot);
                    if (chevron != null) {
                        chevron.setVisibility(View.GONE);
                    }
                    entity.setAccessory(Accessory.ShowDelete);
                } else {
                    // Passes the chevron so that it reappears only after the remove button has
                    // finished fading out.
                    fadeOut(removeButtonRoot, chevron);
                    entity.setAccessory(Accessory.None);
                }
                return true;
            }
        });
    }

    @Override
    public void bind(BaseModuleListItem baseModule, final int position) {
        // The item must be an Entity; any other list item fails this cast.
        entity = (Entity) baseModule;

        ViewUtils.bindEntityClick(activity, container, entity, imageView, new SharedTransitionListener() {
            @Override
            public boolean shouldShareElements() {
                return imageLoaded;
            }

            @Override
            public void prepareTransition() {

            }
        });

        titleView.setText(entity.getName());
        // Tours use the tour-stop plural and other entities use the story-count plural, with the
        // count floored at 1, so a story count of 0 reads as the form for 1.
        subtitleView.setText(SdkApplication.getComponent().getResourceProvider().getPlural(
                entity.isTour() ? R.plurals.tour_stop : R.plurals.story_count_suffix,
                Math.max(1, entity.getStoryCount())));

        String url = useCoverImage ? entity.getLowCover() : entity.getHighProfile();

        // Images that must keep their original framing are fitted whole, and all others are
        // cropped to fill the view.
        if (entity.shouldPreserveOriginalImage()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Reset before each load because a recycled holder may still hold true from the previous
        // entity.
        imageLoaded = false;

        DrawableRequestBuilder<String> builder =
                Glide.with(itemView.getContext())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling, and imageLoaded stays false.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model,
                                                           Target<GlideDrawable> target,
                                                           boolean isFromMemoryCache, boolean isFirstResource) {
                                // Returning false still lets Glide put the drawable into the view.
                                imageLoaded = true;
                                return false;
                            }
                        });

        int radius = ViewUtils.getDimensionPixelSize(itemView.getContext(),
                R.dimen.module_my_favourites_rounded_corner_radius);
        // Rounds the corners only when the dimension is positive and the image is not preserved,
        // center-cropping first; a radius of 0 leaves Glide's default handling.
        if (radius > 0 && !entity.shouldPreserveOriginalImage()) {
            builder = builder.transform(new BitmapTransformation[]{
                    new CenterCrop(itemView.getContext()),
                    new RoundedTransformation(itemView.getContext(), radius)
            });
        }
        builder.into(imageView);

        // Unique per row, for example position 3 with the name "Harbour" gives
        // "entity_image_transition_3_Harbour".
        ViewCompat.setTransitionName(imageView, "entity_image_transition_" + position + "_" + entity.getName());

        // Set again on every bind so that the click posts the current row's position and entity
        // uid.
        removeButtonRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                extras.putInt("position", position);
                extras.putString("entity_uid", entity.getUid());
                SdkApplication.getComponent().getEventBus()
                        .post(new FavouriteRemovedEvent(null, FavouriteEventType.FavouriteRemoved, extras));
            }
        });

        // Restores the remove button and chevron from the stored accessory without animating,
        // because rows are rebound as they scroll.
        boolean showDeleteButton = entity.getAccessory() == Accessory.ShowDelete;
        removeButtonRoot.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
        if (chevron != null) {
            chevron.setVisibility(showDeleteButton ? View.GONE : View.VISIBLE);
        }
    }
}
