/*
 * Lets the user pick a wayfinding origin from a searchable list of points of interest, under a
 * header naming the destination. The activity builds its views in initUI, then hands an anonymous
 * WayfindingView to the presenter. The presenter fills the header and the list and filters results
 * as the search text changes. A tapped result goes through the presenter back to onPoiSelected,
 * which returns the point as an OK result and finishes. Scrolling hides the keyboard and shows or
 * hides the header.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.List;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.maps.internal.framework.widgets.SearchEditListener;
import nz.co.rallavo.maps.internal.framework.widgets.TKSearchEditView;
import nz.co.rallavo.maps.internal.framework.widgets.TKWayfindingHeaderView;
import nz.co.rallavo.maps.internal.framework.widgets.WayfindingHeaderListener;
import nz.co.rallavo.maps.internal.mapscreen.SearchResult;
import nz.co.rallavo.maps.internal.mapscreen.SearchResultsAdapter;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;
import nz.co.rallavo.maps.internal.mapscreen.TypefaceStore;
import nz.co.rallavo.maps.internal.mapscreen.ViewUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WayfindingSelectionActivity extends AppCompatActivity
{
    /**
     * Set by injection in the constructor and cleared in onDestroy; the listeners check it for
     * null.
     */
    WayfindingPresenter presenter;
    SearchResultsAdapter adapter;
    TypefaceStore typefaceStore;

    View listHeader;
    /**
     * Pixel height of the header container, used as the threshold in onScroll.
     */
    int headerHeight;

    TKWayfindingHeaderView mHeaderView;
    private StickyListHeadersListView listView;

    public WayfindingSelectionActivity()
    {
        // Injection happens at construction so presenter and typefaceStore are set before onCreate uses
        // them.
        RallaVoInjectorHolder.getInstance().inject(this);
    }

    /**
     * Each callback forwards to the header view or the adapter, so initUI must have run before the
     * presenter calls any of them.
     */
    private WayfindingView viewCallbacks = new WayfindingView()
    {

        @Override
        public void finishActivity()
        {
            finish();
        }

        @Override
        public void showSearchResults(List<SearchResult> results)
        {
            adapter.setItems(results);
        }

        @Override
        public void showDestinationName(String name)
        {
            mHeaderView.setDestinationName(name);
        }

        @Override
        public void showDestinationFloor(String name)
        {
            mHeaderView.setDestinationFloor(name);
        }

        @Override
        public void showDestinationIcon(String name)
        {
            mHeaderView.setDestinationIcon(name);
        }

        @Override
        public void hideDestinationIcon()
        {
            mHeaderView.hideDestinationIcon();
        }

        @Override
        public void onPoiSelected(RallaVoPointOfInterest poi, int requestCode)
        {
            // requestCode is unused; the origin goes back in the result intent under the key that
            // WayfindingIntents reads.
            Intent result = new Intent();
            WayfindingIntents.putSelectedOrigin(result, poi);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    };

    private void initUI()
    {
        headerHeight = getResources().getDimensionPixelSize(R.dimen.tk_wayfinding_header_view_container_height);

        mHeaderView = (TKWayfindingHeaderView) findViewById(R.id.tk_wayfinding_destination_header);
        mHeaderView.setListener(new WayfindingHeaderListener()
        {
            @Override
            public void onCloseSelected()
            {
                if (presenter != null)
                {
                    presenter.close();
                }
            }
        });

        listHeader = getLayoutInflater().inflate(R.layout.tk_wayfinding_destination_search_list_header, listView, false);
        listView = (StickyListHeadersListView) findViewById(R.id.tk_wayfinding_destination_search_list_view);
        listView.addHeaderView(listHeader);
        adapter = new SearchResultsAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int idx, long id)
            {
                // Position 0 is the list header, so results start at 1.
                if (idx != 0 && presenter != null)
                {
                    // Example: tapping position 3 selects adapter item 2.
                    presenter.selectOrigin(adapter.getItemAt(idx - 1));
                }
            }
        });
        // scrollListener is set by a field initializer at construction, so it is already non-null
        // here even though it is declared further down.
        listView.setOnScrollListener(scrollListener);

        TKSearchEditView searchView = (TKSearchEditView) findViewById(R.id.tk_wayfinding_destination_search_view);
        searchView.setHint(getString(R.string.tk_wayfinding_destination_search_hint));
        searchView.setListener(new SearchEditListener()
        {

            @Override
            public void onFocus()
            {
            }

            @Override
            public void onTextChanged(String s)
            {
                if (presenter != null)
                {
                    presenter.onSearchTextChanged(s);
                }
            }

            @Override
            public void onKeyboardDismissed()
            {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, whose lookups need it. initUI must run before
        // start, because start may call back into the header and the adapter straight away.
        setContentView(R.layout.tk_wayfinding_destination_activity);
        initUI();
        presenter.start(viewCallbacks, getIntent().getExtras());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (presenter != null)
        {
            // Disconnecting and dropping the presenter makes the listeners' null checks ignore any
            // later taps or text changes.
            presenter.disconnect();
            presenter = null;
        }
    }

    final void hideHeader()
    {
        mHeaderView.hide();
    }

    final void showHeader()
    {
        mHeaderView.show();
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            // Only the touch-scroll state hides the keyboard; the idle and fling states leave it
            // alone.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
            {
                ViewUtils.hideKeyboard(WayfindingSelectionActivity.this);
            }
        }

        @Override
        public void onScroll(AbsListView view, int first, int count, int total)
        {
            // Keep the header shown while the list header is still partly on screen.
            if (first == 0 && listHeader.getTop() > -headerHeight)
            {
                showHeader();
            }
            else
            {
                hideHeader();
            }
        }
    };
}
