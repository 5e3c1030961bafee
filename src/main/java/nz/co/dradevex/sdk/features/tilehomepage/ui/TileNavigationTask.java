/*
 * Opens ContentPresenterActivity for the header entity when the delayed header click fires. The
 * entity is read from index 4 of the listener's list and given the page's parent as its embedded
 * parent. It is sent with the entity fragment type and the custom menu group found under its uid.
 */
package nz.co.dradevex.sdk.features.tilehomepage.ui;

import android.content.Intent;
import android.os.Parcelable;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.models.entity.Entity;

class TileNavigationTask implements Runnable {

    final TileClickListener mClickListener;

    TileNavigationTask(final TileClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(mClickListener.mCallback.mFragment.getActivity(), ContentPresenterActivity.class);
        // The header entity follows the four tile entities
        Entity entity = ((Entity) mClickListener.mEntities.get(4));
        // This changes the entity object held in the shared list, before it is put in the intent.
        entity.setEmbededParent(mClickListener.mEntity);
        intent.putExtra("entity", entity);
        intent.putExtra("fragment_type",
                FragmentType.Entity);
        // The group is looked up by the entity's uid when the task runs. The cast to Parcelable
        // selects that putExtra overload.
        intent.putExtra("custom_group", (Parcelable) SdkApplication.getComponent().getFeatureProvider()
                .getCustomMenu().getCustomGroups().get(entity.getUid()));
        intent.putExtra("custom_group_override", true);

        // Fragment.startActivity requires the fragment to still be attached when this delayed task
        // runs.
        mClickListener.mCallback.mFragment.startActivity(intent);
    }

}
