/*
 * Opens the content presenter on a tour stop. It sends the stop, all of its sibling stops and its
 * index, plus flags for previous and next buttons. It is built by TourStoryClickListener on click
 * and run after the delay.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.ViewUtils;

class TourStopLaunchRunnable implements Runnable {
    final TourStoryClickListener clickListener;
    final Entity entity;
    final int position;
    final List<Entity> siblings;

    /**
     * The entity, position and sibling list are captured at click time. If the row is rebound
     * before the delayed run, the launch still targets the stop that was tapped.
     */
    TourStopLaunchRunnable(TourStoryClickListener clickListener) {
        this.clickListener = clickListener;
        entity = clickListener.holder.entity;
        position = clickListener.holder.position;
        siblings = clickListener.holder.siblings;
    }

    @Override
    public void run() {
        Intent intent = new Intent(clickListener.holder.context, ContentPresenterActivity.class);
        intent.putExtra("fragment_type", FragmentType.TourStop);
        intent.putExtra("entity", entity);
        // Copied into an ArrayList to pass it as an extra.
        intent.putExtra("all_tour_stops", new ArrayList<>(siblings));
        intent.putExtra("current_tour_pos", position);

        // The flags are set only when a neighbour exists. For example, with three stops, position
        // 0 sets only next, position 2 sets only previous, and a single stop sets neither.
        if (position - 1 >= 0) {
            intent.putExtra("show_prev_button", true);
        }
        if (position + 1 < siblings.size()) {
            intent.putExtra("show_next_button", true);
        }

        // imageLoaded is read at run time from the holder. The shared-element launch is used only
        // when the image has arrived. The cast requires the holder's context to be a BaseActivity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && clickListener.holder.imageLoaded) {
            Pair<View, String> p1 = new Pair(clickListener.holder.image, clickListener.holder.image.getTransitionName());
            // The image pair is merged with the system-bar pairs from ViewUtils so all of them
            // take part in the scene transition.
            Pair<View, String> systemPairs[] = ViewUtils.getSystemBarTransitionPairs(clickListener.holder.context, p1);
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                            (BaseActivity) clickListener.holder.context,
                            systemPairs);
            intent.putExtra("shared_element_transition_name", clickListener.holder.image.getTransitionName());
            clickListener.holder.context.startActivity(intent, options.toBundle());
        } else {
            clickListener.holder.context.startActivity(intent);
        }
    }
}
