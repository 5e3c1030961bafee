/*
 * Hosts a ViewPager of BaseContentPresenterFragment pages under a shared collapsing header, with a
 * tab bar, swipe-to-refresh and an options menu, all driven by a ContentPresenterImpl bound in
 * onCreate. Once the header container has a size, HostLayoutListener asks the presenter to build
 * the header and tabs, and setupPager installs the pages. Scroll from the current page comes in
 * through onListScrolled. It clamps the value to the header height, moves the header, tints the
 * toolbar and menu icons, and scrolls every other page to the same offset, so switching tabs keeps
 * the header in place. The small listener classes in this package reach back into the
 * package-visible fields.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

import java.util.List;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.MenuIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.features.navmenu.ui.NavMenuHostActivity;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ContentPresenterImpl;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ContentPresenterView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.adapters.ContentPagerAdapter;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.BaseHeaderView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderContract;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.ScrollingImageHeaderView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.TaggingHeaderView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.ToolbarOnlyHeaderView;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.ViewUtils;
import nz.co.dradevex.sdk.views.LoadingDialog;

/**
 * Fragment hosting content fragments in a pager.
 */
public class ContentPresenterHostFragment extends Fragment {

    /**
     * Package-visible for the listener classes. They all check it for null because onDestroy
     * releases and clears it.
     */
    ContentPresenterImpl presenter;
    /**
     * Receives the presenter's view calls. It is bound together with the presenter in onCreate.
     */
    private final ContentPresenterView presenterListener = new ContentPresenterCallbacks(this);

    private ContentPresenterActivity activity;
    private ContentPagerAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabBar;
    SwipeRefreshLayout swipeRefresh;
    LoadingDialog progressDialog;
    ImageView backgroundImage;
    TaggingHeaderView headerOverlay;
    HeaderContract headerView;
    /**
     * Swipe refresh is enabled only while this is true and the shared scroll is 0 or less.
     */
    boolean canRefresh;

    // Visibility of the options menu items
    boolean showMapItem;
    boolean showHomeItem;
    boolean showShareItem;
    boolean showSettingItem;

    /**
     * Kept so updateToolbarAlpha can retint the icons. These stay null until the menu is created.
     */
    private MenuItem mapItem;
    private MenuItem homeItem;
    private MenuItem shareItem;
    private MenuItem settingItem;

    /**
     * Shared header scroll, clamped to the header height by onListScrolled. PagePositionListener
     * and HeaderCallbacksImpl also read it.
     */
    int scrollY;
    /**
     * Scroll distance over which the toolbar and icons blend from the start to the end color. It
     * is taken from the header view.
     */
    private float toolbarScrollThreshold;
    /**
     * Start and end icon colors from ColorProvider. The scroll ratio blends between them.
     */
    int navIconStart;
    int navIconEnd;

    /**
     * Modifies the caller's bundle in place to carry the header type under "HeaderType".
     * onViewCreated throws if that key is missing.
     */
    public static ContentPresenterHostFragment newInstance(Bundle args, HeaderType headerType) {
        ContentPresenterHostFragment fragment = new ContentPresenterHostFragment();
        args.putSerializable("HeaderType", headerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        // Postpones the activity's enter transition on first start, and
        // HeaderCallbacksImpl.onContentReady resumes it. The cast requires a BaseActivity.
        if (!((BaseActivity) getActivity()).isStarted()) {
            getActivity().supportPostponeEnterTransition();
        }

        presenter = SdkApplication.getComponent().getContentPresenter();
        // The presenter is bound before any view exists, so the view fields are still null at this
        // point.
        presenter.bindView(presenterListener, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.content_presenter_host_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ColorProvider colorProvider = SdkApplication.getComponent().getColorProvider();
        navIconStart = colorProvider.getColor(ColorResources.nav_bar_icon_start);
        navIconEnd = colorProvider.getColor(ColorResources.nav_bar_icon_end);

        // The activity must be a ContentPresenterActivity, because updateToolbarAlpha calls
        // translateHeader on it.
        activity = (ContentPresenterActivity) getActivity();

        swipeRefresh = ButterKnife.findById(view, ViewIds.content_presenter_host_swipe_refresh);
        swipeRefresh.setColorSchemeResources(ColorResources.theme_primary);
        swipeRefresh.setOnRefreshListener(new HostRefreshListener(this));
        // From here on, the swipe layout is enabled or disabled by scroll position.
        canRefresh = true;

        // background image
        backgroundImage = ButterKnife.findById(view, ViewIds.content_presenter_host_background_image);

        // header
        HeaderType headerType = (HeaderType) getArguments().getSerializable("HeaderType");

        if (headerType == null) {
            throw new IllegalArgumentException("Content host fragment must contain a header type");
        }

        // A hidden cover image replaces any image header with ToolbarOnly. The same start color is
        // then passed as both nav icon colors.
        if (presenter != null && headerType != HeaderType.ToolbarOnly && presenter.isCoverImageHidden()) {
            // force the toolbar only header type
            headerType = HeaderType.ToolbarOnly;
            int color = getResources().getColor(ColorResources.nav_bar_icon_start);
            presenterListener.setNavIcons(color, color);
        }
        // Create the header view for the header type
        ViewGroup container = ButterKnife.findById(view, ViewIds.content_presenter_host_header_view_container);
        BaseHeaderView header = null;
        // Only ToolbarOnly gets its own view. Every other header type uses
        // ScrollingImageHeaderView.
        switch(headerType) {
            case ToolbarOnly :
                header = new ToolbarOnlyHeaderView(getActivity());
                break;
            default :
                header = new ScrollingImageHeaderView(getActivity());
                break;
        }

        container.addView(header);
        // The header must implement HeaderContract. Its scroll threshold is read only once, here.
        headerView = (HeaderContract) header;
        toolbarScrollThreshold = headerView.getToolbarScrollThreshold();

        viewPager = ButterKnife.findById(view, ViewIds.content_presenter_host_view_pager);
        // Keeps all pages instantiated, so inactive pages can be scrolled in step with the current
        // one.
        viewPager.setOffscreenPageLimit(Integer.MAX_VALUE);

        // The tab bar is looked up inside the header container, so the header layout must supply
        // it.
        tabBar = ButterKnife.findById(container, ViewIds.tab_bar);

        // The header and tabs are built only after the container has a non-zero size (see
        // HostLayoutListener).
        container.getViewTreeObserver().addOnGlobalLayoutListener(new HostLayoutListener(this, container));

        headerView.setListener(new HeaderCallbacksImpl(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.content_presenter_host_menu, menu);
        mapItem = menu.findItem(ViewIds.content_presenter_host_menu_map).setVisible(showMapItem);
        homeItem = menu.findItem(ViewIds.content_presenter_host_menu_home).setVisible(showHomeItem);
        shareItem = menu.findItem(ViewIds.content_presenter_host_menu_share).setVisible(showShareItem);
        settingItem = menu.findItem(ViewIds.content_presenter_host_menu_setting).setVisible(showSettingItem);
        // Tints the new icons for the current scroll right away.
        updateToolbarAlpha(scrollY);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are not handled once the presenter is released. Unmatched items fall through to
        // the default handling.
        if (presenter != null) {
            int itemId = item.getItemId();
            if (itemId == ViewIds.content_presenter_host_menu_map) {
                presenter.openMap();
                return true;
            } else if (itemId == ViewIds.content_presenter_host_menu_home) {
                presenter.openHome();
                return true;
            } else if (itemId == ViewIds.content_presenter_host_menu_share) {
                presenter.shareEntity();
                return true;
            } else if (itemId == ViewIds.content_presenter_host_menu_setting) {
                presenter.openSettings();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Saves this fragment's arguments only when the host activity is a NavMenuHostActivity.
        if (activity != null && activity instanceof NavMenuHostActivity) {
            ((NavMenuHostActivity) activity).saveState(getArguments());
        }

        // Reapplies the toolbar position and tint for the stored scroll when the fragment resumes.
        updateToolbarAlpha(scrollY);

        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detach the header overlay from its parent
        if (headerOverlay != null && headerOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup)headerOverlay.getParent()).removeView(headerOverlay);
            headerOverlay = null;
        }

        // Dismisses any pending or visible loading dialog before the view goes away.
        hideLoading();

        // The null checks in onListScrolled and updatePagesScroll rely on these references being
        // cleared.
        headerView = null;
        activity = null;
        swipeRefresh = null;
        backgroundImage = null;
        viewPager = null;
        tabBar = null;
        pagerAdapter = null;

        mapItem = null;
        homeItem = null;
        shareItem = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    public int getHeaderHeight() {
        // headerView is null after onDestroyView, so this works only while the view exists.
        return headerView.getHeaderHeight();
    }

    /**
     * The page listener is added before setAdapter, and the tab bar is linked after it so the tabs
     * see the adapter's pages. Selecting a non-zero initialTabPages reports that page to the
     * presenter through PagePositionListener.
     */
    final void setupPager(List<String> contentTabLabels, List<BaseContentPresenterFragment> fragments, int initialTabPages) {
        pagerAdapter = new ContentPagerAdapter(contentTabLabels, fragments, getChildFragmentManager());
        viewPager.addOnPageChangeListener(new PagePositionListener(this));
        viewPager.setAdapter(pagerAdapter);

        tabBar.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(initialTabPages);
    }

    /**
     * Passes new arguments to the header. Does nothing without a view.
     */
    public void updateHeader(Bundle arguments) {
        if (headerView != null) {
            headerView.updateArguments(arguments);
        }
    }

    /**
     * Pages call this to place a view inside the shared header.
     */
    public void attachHeaderView(View contentView) {
        if (headerView != null) {
            headerView.addContentView(contentView);
        }
    }

    /**
     * A new dialog is made when there is none, or when the current one is already showing; in that
     * case the old one is dismissed first. A dialog still waiting for its delayed show is reused,
     * so repeated calls do not stack. The new dialog appears only after the resource-defined
     * delay.
     */
    public void showLoading() {
        if (progressDialog == null || progressDialog.isShowing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = LoadingDialog.createIndeterminate(getActivity());
            progressDialog.setCancelable(true);
            progressDialog.setCancelCallback(new ProgressDialogCancelListener(this));

            // new Handler() binds to the calling thread's looper, so this must be called on a
            // looper thread such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new ProgressDialogShowTask(this), getActivity().getResources().getInteger(IntegerIds.progress_dialog_show_delay));
        }
    }

    /**
     * Clearing the field makes a pending ProgressDialogShowTask find null and do nothing.
     */
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Stores the scroll and moves the header. It needs headerView, so it works only while the view
     * exists.
     */
    void setScrollOffset(int scrollY) {
        this.scrollY = scrollY;
        headerView.onScrolled(scrollY);
    }

    /**
     * The ratio is the scroll clamped to the threshold, divided by the threshold. With threshold
     * 200, scrollY 50 gives 0.25 and 300 gives 1. A threshold of 0 or less gives 1. The same ratio
     * moves the toolbar and blends each existing menu icon between the start and end colors.
     */
    private void updateToolbarAlpha(int scrollY) {
        float ratio = 1;
        if (toolbarScrollThreshold > 0) {
            float clampedScroll = Math.min(scrollY, toolbarScrollThreshold);
            ratio = clampedScroll / toolbarScrollThreshold;
        }

        activity.translateHeader(scrollY, ratio, toolbarScrollThreshold, navIconStart, navIconEnd);

        if (mapItem != null) {
            ViewUtils.blendTint(mapItem.getIcon(), ratio, navIconStart, navIconEnd);
        }
        if (homeItem != null) {
            ViewUtils.blendTint(homeItem.getIcon(), ratio, navIconStart, navIconEnd);
        }
        if (shareItem != null) {
            ViewUtils.blendTint(shareItem.getIcon(), ratio, navIconStart, navIconEnd);
        }
        if (settingItem != null) {
            ViewUtils.blendTint(settingItem.getIcon(), ratio, navIconStart, navIconEnd);
        }
    }

    /**
     * Any reporting list retints the toolbar, but only the current page's list moves the shared
     * header and the other pages. The scroll is clamped to the header height: with header 500,
     * scrollY 800 gives 500. Swipe refresh is enabled only at 0 or less, with canRefresh set.
     */
    public void onListScrolled(int scrollY, Scrollable view) {
        if (activity == null || pagerAdapter == null || viewPager == null || swipeRefresh == null) {
            return;
        }

        // Runs before the current-page check, so reports from inactive pages also retint the
        // toolbar.
        updateToolbarAlpha(scrollY);

        BaseContentPresenterFragment currentFragment = (BaseContentPresenterFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (currentFragment == null) {
            return;
        }
        View currentView = currentFragment.getView();
        if (currentView == null) {
            return;
        }
        Scrollable currentList = (Scrollable) currentView.findViewById(ViewIds.content_presenter_listview);
        // Compares by identity. Inactive pages report back from updateInactivePages, and this
        // check stops those reports from starting another round of updates.
        if (currentList == null || currentList != view) {
            return;
        }

        int currentHeaderHeight = Math.min(scrollY, getHeaderHeight());

        this.scrollY = currentHeaderHeight;
        setScrollOffset(currentHeaderHeight);
        updateInactivePages(currentHeaderHeight);

        if (currentHeaderHeight <= 0 && canRefresh) {
            swipeRefresh.setEnabled(true);
        } else {
            swipeRefresh.setEnabled(false);
        }
    }

    /**
     * Sets the adapter's bottom padding and each page's header spacer to scrollY.
     * HeaderCallbacksImpl.onLayoutComplete calls it with the full header height.
     */
    final void updatePagesScroll(int scrollY) {
        if (pagerAdapter == null) {
            return;
        }
        pagerAdapter.setPaddingBottom(scrollY);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            BaseContentPresenterFragment fragment = (BaseContentPresenterFragment) pagerAdapter.getFragment(i);
            if (fragment != null) {
                fragment.setHeaderOffset(scrollY);
            }
        }
    }

    /**
     * Sets the adapter's top padding, then scrolls every non-current page that has a view to the
     * same header offset. Each such page reports back, and onListScrolled uses those reports only
     * for tinting.
     */
    private void updateInactivePages(int currentHeaderHeight) {
        pagerAdapter.setPaddingTop(currentHeaderHeight);

        int currentPageIndex = viewPager.getCurrentItem();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (i == currentPageIndex) {
                continue;
            }
            BaseContentPresenterFragment fragment = (BaseContentPresenterFragment) pagerAdapter.getFragment(i);
            if (fragment != null && fragment.getView() != null) {
                fragment.scrollToPosition(currentHeaderHeight, getHeaderHeight());
                fragment.notifyHostScroll(currentHeaderHeight);
            }
        }
    }
}
