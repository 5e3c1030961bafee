package nz.co.dradevex.sdk.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.DrawableIds2;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.fullscreen.ModuleImageDetailFragment;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.listeners.ImageFullScreenListener;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.views.ImageModuleFullScreenViewPager;

/**
 * Fullscreen activity for Images
 */
public class ModuleImageFullScreenActivity extends BaseActivity implements ImageFullScreenListener {

    int currentPosition = 0;
    ArrayList<ModuleBlock> blocks;
    private ImagePagerAdapter pagerAdapter;
    private ImageModuleFullScreenViewPager viewPager;
    private String moduleName;
    int minPosition;
    int maxPosition;
    private String entityUid;

    /**
     * onCreate calls size() on blocks, so a list must be passed. A dataSelectedPosition of -1
     * leaves the pager on its first page.
     */
    public static void start(Context context, ArrayList<ModuleBlock> blocks, String moduleName,
            int dataSelectedPosition, String entityUid, Bundle transitionBundle) {
        Intent intent = new Intent(context, ModuleImageFullScreenActivity.class);
        intent.putExtra("module_block_array_list", blocks);
        intent.putExtra("selected_image_position", dataSelectedPosition);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("entity_uid", entityUid);
        context.startActivity(intent, transitionBundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_full_screen_view_pager);

        setupToolbar(true, true, getResources().getString(StringIds.app_name));
        setHomeIndicator(getResources().getDrawable(DrawableIds2.ic_arrow_back_white_24dp));
        setScreenName("activity_module_image_fullscreen");

        blocks = getIntent().getParcelableArrayListExtra("module_block_array_list");
        moduleName = getIntent().getStringExtra("module_name");

        if (!TextUtils.isEmpty(moduleName)) {
            setToolbarTitle(moduleName);
        }

        pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), blocks.size());
        viewPager = (ImageModuleFullScreenViewPager) findViewById(ViewIds.activity_full_screen_view_pager);
        viewPager.a(new ImagePageChangeListener(this));
        viewPager.a(pagerAdapter);

        viewPager.setPageMargin((int) getResources()
                .getDimension(DimensionIds.module_image_detail_fragment_margin));
        // One page is kept alive on each side, which is what updateAdjacentPages brings into step.
        viewPager.setOffscreenPageLimit(1);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The toolbar slides in and out as the low-profile flag on the pager changes.
        viewPager.setOnSystemUiVisibilityChangeListener(new ImageSystemUiListener(this));

        entityUid = getIntent().getStringExtra("entity_uid");

        int dataSelectedPosition = getIntent().getIntExtra("selected_image_position", -1);
        // The tracked position is one-based, so an absent position (-1) is reported as 0.
        SdkApplication.getComponent().getAnalyticsComponent()
                .trackImageView(moduleName, entityUid, dataSelectedPosition + 1);

        // -1 means no position was passed, so currentPosition stays at 0.
        if (dataSelectedPosition != -1) {
            viewPager.setCurrentItem(dataSelectedPosition);
            currentPosition = dataSelectedPosition;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onPreviousClicked() {
        // This assumes a previous page exists. The page change listener sets currentPosition again
        // once the pager moves.
        viewPager.setCurrentItem(--currentPosition);
    }

    @Override
    public void onNextClicked() {
        // This assumes a next page exists.
        viewPager.setCurrentItem(++currentPosition);
    }

    /**
     * Flips low-profile mode on the pager and shows or hides the current page's views to match,
     * then brings the neighbouring pages into the same state.
     */
    public void toggleSystemUi() {
        int systemUiVis = viewPager.getSystemUiVisibility();
        ModuleImageDetailFragment fragment =
                (ModuleImageDetailFragment) pagerAdapter.instantiateItem(viewPager, currentPosition);
        if ((systemUiVis & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            viewPager.setSystemUiVisibility(0);
            fragment.showViews(true);
        } else {
            viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            fragment.hideViews();
        }
        updateAdjacentPages();
    }

    /**
     * Applies the pager's current low-profile state to the current page and to the pages on either
     * side of it.
     */
    final void updateAdjacentPages() {
        ModuleImageDetailFragment fragment =
                (ModuleImageDetailFragment) pagerAdapter.instantiateItem(viewPager, currentPosition);
        applyUiVisibility(fragment);
        int prevPosition = currentPosition - 1;
        // The neighbour checks skip positions outside the list, so on the first or last page only
        // one neighbour is updated.
        if (prevPosition > -1 && prevPosition < blocks.size()) {
            fragment = (ModuleImageDetailFragment) pagerAdapter.instantiateItem(viewPager,
                    prevPosition);
            applyUiVisibility(fragment);
        }
        int nextPosition = currentPosition + 1;
        if (nextPosition > -1 && nextPosition < blocks.size()) {
            fragment = (ModuleImageDetailFragment) pagerAdapter.instantiateItem(viewPager,
                    nextPosition);
            applyUiVisibility(fragment);
        }
    }

    private void applyUiVisibility(ModuleImageDetailFragment fragment) {
        // A fragment whose view is not created yet is skipped. Page changes, resume and
        // configuration changes call this again.
        if (fragment != null && fragment.getView() != null) {
            if ((viewPager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
                fragment.hideViews();
            } else {
                fragment.showViews(false);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateAdjacentPages();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdjacentPages();
        // The viewed range is reset on every resume, so the progress reported in onStop covers
        // only what was seen since then.
        minPosition = currentPosition;
        maxPosition = currentPosition;
    }


    @Override
    protected void onStop() {
        super.onStop();

        // This is the span from the lowest to the highest position reached, not a count of
        // distinct pages. Example: pages 2 to 4 of 10 give (4 - 2 + 1) * 100 / 10 = 30.
        int percentViewed = (int)Math.round((((maxPosition - minPosition) + 1) * 100.0) / blocks.size());

        SdkApplication.getComponent().getAnalyticsComponent()
                .trackImageProgress(moduleName, entityUid, percentViewed);
    }
}
