/*
 * Shows one page of content modules in an ObservableListView and keeps it in step with a
 * collapsing header owned by the parent ContentPresenterHostFragment. A ModuleListPresenter from
 * the SDK component sends items through ContentDataListener into a ContentListAdapter. Header and
 * footer spacer rows reserve room for the host's header and pad short content. Scroll flows both
 * ways: the list reports its scroll to the host through notifyHostScroll, and the host pushes
 * offsets back with setHeaderOffset and scrollToPosition. The list, adapter and spacers exist only
 * between onViewCreated and onDestroyView, so the setters guard against a missing view.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.List;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.adapters.ContentListAdapter;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Fragment for displaying content in a list powered by the {@link ModuleListPresenter}.
 */
public abstract class BaseContentPresenterFragment extends Fragment {

    /**
     * Package-visible so RegisterScrollListenerTask and ScrollToOffsetTask can reach the list. It
     * is null outside the view lifetime.
     */
    ObservableListView listView;
    /**
     * Last offset pushed by the host through setHeaderOffset. ScrollToOffsetTask uses it as its
     * modulus and skips its scroll while it is 0.
     */
    int headerOffset;

    /**
     * Parent fragment, cast in initViews. Header, loading and scroll calls are dropped while it is
     * null.
     */
    private ContentPresenterHostFragment contentPresenterHost;
    private ContentListAdapter adapter;
    private View headerSpacer;
    /**
     * Package-visible so ListPaddingCallback can resize it to the adapter's reported content
     * height.
     */
    View footerSpacer;

    private ModuleListPresenter presenter;
    /**
     * Created with the fragment, so the same listener instance is attached to the presenter on
     * every view creation.
     */
    private final ModuleListView dataListener = new ContentDataListener(this);

    /**
     * Forwards list scroll changes to the host. It is registered on the list only after the delay
     * set in initViews.
     */
    final ObservableScrollViewCallbacks scrollCallbacks = new ScrollCallbacksAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained with the fragment rather than with the view, so it survives view recreation and
        // is released only in onDestroy.
        presenter = SdkApplication.getComponent().getTabModuleListPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * Subclasses return true to get a sticky header. The value is read once, when initViews builds
     * the adapter.
     */
    protected boolean hasStickyHeader() {
        return false;
    }

    protected int getContentPadding() {
        // Needs an attached activity. The value is added to both spacer heights so content keeps
        // this padding past the header and footer.
        return getActivity().getResources().getDimensionPixelSize(DimensionIds.content_presenter_listview_padding);
    }

    /**
     * Called through ContentDataListener.reload when the presenter asks for a reload.
     */
    protected void onListReady() {
        // hook for sub classes, called back by the module list presenter
    }

    public void showNoConnection() {
        if (presenter != null) {
            presenter.showNoConnection();
        }
    }

    private void initViews(View v) {
        // A parent of any other fragment type fails this cast. With no parent the host is null,
        // and header, loading and scroll calls are skipped.
        contentPresenterHost = (ContentPresenterHostFragment) getParentFragment();

        listView = (ObservableListView) ButterKnife.findById(v, ViewIds.content_presenter_listview);

        // Both spacers start at height 0. setHeaderOffset later grows the header spacer to the
        // header offset plus padding, and ListPaddingCallback grows the footer spacer.
        headerSpacer = new View(getActivity());
        headerSpacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerSpacer.setClickable(true);

        footerSpacer = new View(getActivity());
        footerSpacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerSpacer.setClickable(true);

        // Added before setAdapter, which older ListView versions require for header and footer
        // views.
        listView.addHeaderView(headerSpacer);
        listView.addFooterView(footerSpacer);

        listView.setTouchInterceptionViewGroup((ViewGroup) v.findViewById(ViewIds.content_presenter_root));

        // ListPaddingCallback lets the adapter report its content height so the footer spacer can
        // be resized.
        adapter = new ContentListAdapter(getActivity(), hasStickyHeader(), new ListPaddingCallback(this));
        listView.setAdapter(adapter);

        Bundle args = getArguments();
        // Restores the scroll the host passed in the arguments. Arguments must be set, and a
        // missing key gives 0.
        int scrollY = args.getInt("ARG_SCROLL_Y", 0);

        // Runs after the list's next layout. ScrollToOffsetTask then applies scrollY modulo the
        // header offset.
        ScrollUtils.addOnGlobalLayoutListener(listView, new ScrollToOffsetTask(this, scrollY));
        // Tells the host the restored scroll right away, so its header matches before any scroll
        // event arrives.
        notifyHostScroll(scrollY);

        // scrollCallbacks is attached only after 1000 ms. Scroll changes before then, such as the
        // restore scroll, are not reported to the host through it.
        SdkApplication.getComponent().getExecutor().executeDelayed(new RegisterScrollListenerTask(this), 1000);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews runs before attach so the adapter exists when the presenter sends modules.
        // setItems drops modules while the adapter is null.
        initViews(view);

        Bundle args = getArguments();
        presenter.attach(dataListener, args);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only view-bound fields are cleared here. The presenter stays until onDestroy.
        listView = null;
        adapter = null;
        headerSpacer = null;
        footerSpacer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Nulling the presenter after release turns the later lifecycle and showNoConnection
            // calls into no-ops.
            presenter.release();
            presenter = null;
        }
    }

    public void setItems(List<BaseModuleListItem> modules) {
        if (adapter != null) {
            adapter.setItems(modules);
        }
    }

    /**
     * Stores the offset even without a view, so ScrollToOffsetTask can use it later. With a view,
     * the header spacer becomes offset plus padding, e.g. 500 + 16 = 516 px, and
     * notifyDataSetChanged makes the list lay it out again. The adapter is not checked separately
     * because it is set and cleared together with headerSpacer.
     */
    public void setHeaderOffset(int offset) {
        headerOffset = offset;
        if (headerSpacer != null) {
            int contentPadding = getContentPadding();
            headerSpacer.getLayoutParams().height = offset + contentPadding;
            adapter.notifyDataSetChanged();
        }
    }

    protected void attachHeaderView(View contentView) {
        if (contentPresenterHost != null) {
            contentPresenterHost.attachHeaderView(contentView);
        }
    }

    /**
     * Removes the adapter item at index. Does nothing after the view is destroyed.
     */
    public void setAdapterOffset(int index) {
        if (adapter != null) {
            adapter.removeItem(index);
        }
    }

    /**
     * Reports scrollY to the host as if this list had scrolled to it.
     */
    public void syncScroll(int scrollY) {
        notifyHostScroll(scrollY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.content_presenter_fragment, container, false);
    }

    public void showLoading() {
        if (contentPresenterHost != null) {
            contentPresenterHost.showLoading();
        }
    }

    public void hideLoading() {
        if (contentPresenterHost != null) {
            contentPresenterHost.hideLoading();
        }
    }

    /**
     * Uses the height of the first laid-out child as the row height. If futureHeaderHeight is at
     * least scrollY, the list stays at position 0 with offset scrollY: scrollY 200 and header 500
     * give (0, -200). Otherwise scrollY is split into rows: scrollY 700, row 300 and header 500
     * give position 2 with remainder 100, so (2, -100). The move uses duration 0. Nothing happens
     * without a view or children.
     */
    public void scrollToPosition(int scrollY, int futureHeaderHeight) {
        if (listView != null) {
            View v = listView.getChildAt(0);
            if (v != null) {
                int itemHeight = v.getHeight();
                int position = 0;
                int offset = scrollY;

                if (futureHeaderHeight < scrollY) {
                    // Calculate the position and the offset to scroll to
                    int topHeaderHeight = itemHeight;
                    position = (scrollY / topHeaderHeight);
                    offset = offset % topHeaderHeight;
                }

                // Scroll to position
                listView.smoothScrollToPositionFromTop(position, -offset, 0);
            }
        }
    }

    /**
     * Passes the list itself so the host can ignore reports from pages that are not current. The
     * host also calls this for inactive pages.
     */
    protected void notifyHostScroll(int scrollY) {
        if (contentPresenterHost != null) {
            contentPresenterHost.onListScrolled(scrollY, listView);
        }
    }

    /**
     * Requires a live view. colorId is a color resource id.
     */
    protected void setListBackground(int colorId) {
        listView.setBackgroundColor(getResources().getColor(colorId));
    }
}
