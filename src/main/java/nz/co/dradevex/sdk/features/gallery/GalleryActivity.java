/*
 * Shows a module's image blocks as a three-column grid and opens a tapped image full screen. The
 * static start method packs the module's block list, title and parent uid into intent extras.
 * onCreate reads those extras back under the same keys, so the keys in both methods must stay in
 * step. It then sets up the toolbar and the grid, attaches a GalleryAdapter over the block list,
 * and installs a GalleryItemClickListener. That listener gets the same list, title and uid, so a
 * tapped grid position indexes the same block.
 */
package nz.co.dradevex.sdk.features.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;

import java.util.ArrayList;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.adapters.grid.GridSpacingItemDecoration;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.ui.ViewUtils;

public class GalleryActivity extends BaseActivity
{
    /**
     * mod and the object returned by mod.getParent() are both dereferenced here, so neither may be
     * null.
     */
    public static void start(Context context, Module mod)
    {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("module_block_array_list", mod.getBlocks());
        intent.putExtra("module_name", mod.getTitle());
        intent.putExtra("entity_uid", mod.getParent().getUid());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_module_gallery);
        setupToolbar(true, true, getResources().getString(StringIds.app_name));
        // All three extras are read under the keys that start writes; a missing extra yields null
        // here.
        ArrayList moduleBlockArrayList = getIntent().getParcelableArrayListExtra("module_block_array_list");
        String moduleName = getIntent().getStringExtra("module_name");
        // When the module name is null or empty, the toolbar keeps the app name set two lines
        // above.
        if(!TextUtils.isEmpty(moduleName))
            setToolbarTitle(moduleName);
        String entityUid = getIntent().getStringExtra("entity_uid");
        RecyclerView mRecyclerView = (RecyclerView)ButterKnife.findById(this, ViewIds.fragment_module_gallery_recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // The span count given to the spacing decoration is 3, matching the GridLayoutManager
        // below, so the spacing lines up with the real columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ViewUtils.getDimensionPixelSize(this, DimensionIds.module_image_gallery_spacing), true));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GalleryAdapter galleryAdapter = new GalleryAdapter(this, moduleBlockArrayList);
        mRecyclerView.setAdapter(galleryAdapter);
        // Scheduling the layout animation here runs it on the grid's first layout after the
        // adapter is set.
        mRecyclerView.scheduleLayoutAnimation();
        // Clicks reach this listener through the adapter's listener field, which GalleryViewHolder
        // reads each time an item is tapped.
        galleryAdapter.setOnItemClickListener(new GalleryItemClickListener(this, moduleBlockArrayList, moduleName, entityUid));
    }
}
