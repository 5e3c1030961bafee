/*
 * Turns a tap on a gallery cell into a launch of the full-screen image screen. It holds the
 * activity, block list, title and entity uid that GalleryActivity passes in. It forwards these,
 * together with the tapped position, to ModuleImageFullScreenActivity.start.
 */
package nz.co.dradevex.sdk.features.gallery;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import nz.co.dradevex.sdk.activities.ModuleImageFullScreenActivity;
import nz.co.dradevex.sdk.ui.CommonUtils;

class GalleryItemClickListener
        implements OnGalleryItemClickListener
{
    final GalleryActivity activity;
    final ArrayList blocks;
    final String title;
    final String entityUid;

    GalleryItemClickListener(GalleryActivity galleryactivity, ArrayList arraylist, String s, String s1)
    {
        activity = galleryactivity;
        blocks = arraylist;
        title = s;
        entityUid = s1;
    }

    @Override
    public void onItemClick(View view, int i)
    {
        Bundle optionsBundle = null;
        // The scale-up options are built only when CommonUtils reports Jelly Bean support;
        // otherwise a null options bundle is passed on. The animation starts from the whole tapped
        // view, from (0, 0) to its width and height.
        if(CommonUtils.supportsJellyBean())
            optionsBundle = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        // Both the block list and the title must be non-null or the tap does nothing. entityUid is
        // passed on even when it is null.
        if(blocks != null && title != null)
            ModuleImageFullScreenActivity.start(activity, blocks, title, i, entityUid, optionsBundle);
    }
}
