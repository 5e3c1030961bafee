/*
 * Shows a list of point-of-interest search results in a fragment and passes the picked result on
 * through a SearchPresenter. newInstance stores the search data in the fragment arguments.
 * onViewCreated binds the list, then gives the presenter the inner SearchView along with those
 * arguments, and the presenter answers through that view with results or an empty state. From
 * Lollipop on, the container plays a MaterialTransition after its first layout, and animateOut
 * plays the exit. View references are cleared in onDestroyView, while the presenter lasts until
 * onDestroy.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MapSearchFragment extends Fragment {

    private StickyListHeadersListView listView;

    SearchResultsAdapter adapter;
    MaterialTransition materialTransition;
    View searchContainer;

    SearchPresenter presenter;

    /**
     * The list is copied into an ArrayList because putParcelableArrayList needs that type; the key
     * is the presenter's own constant, so the presenter can read the data back from getArguments.
     */
    public static MapSearchFragment newInstance(List<RallaVoPointOfInterest> searchData) {
        MapSearchFragment fragment = new MapSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SearchPresenter.SEARCH_DATA_KEY, new ArrayList<>(searchData));
        fragment.setArguments(bundle);
        return fragment;
    }

    public MapSearchFragment() {
        presenter = new SearchPresenter();
    }

    public void setSelectionListener(PointOfInterestSelectionListener listener) {
        if (presenter != null) {
            presenter.setView(listener);
        }
    }

    public void setQuery(String query) {
        if (presenter != null) {
            presenter.setQuery(query);
        }
    }

    /**
     * materialTransition is only created in bindViews on Lollipop and later, so on older devices,
     * or before the view exists, the listener is told right away with a null animator and the
     * caller can go on.
     */
    public void animateOut(final Animator.AnimatorListener animatorListener) {
        if (materialTransition != null) {
            materialTransition.start(searchContainer, animatorListener);
        } else {
            animatorListener.onAnimationEnd(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tk_map_search_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // The presenter is attached only after bindViews, so the adapter already exists when the
        // first results come back through searchView.
        presenter.attach(searchView, getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchContainer = null;
        listView = null;
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disconnect();
        }
    }

    private void bindViews(View view) {
        searchContainer = view.findViewById(R.id.tk_map_search_fragment_container);

        listView = (StickyListHeadersListView) view.findViewById(R.id.tk_map_search_fragment_list_view);
        listView.setEmptyView(view.findViewById(R.id.tk_map_search_fragment_empty_view));

        adapter = new SearchResultsAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (presenter != null) {
                    // The clicked list position is mapped back to the adapter's result before it
                    // goes to the presenter.
                    presenter.onResultSelected(adapter.getItemAt(position));
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The keyboard is hidden only when the user starts dragging the list, not on
                // flings or idle changes.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    ViewUtils.hideKeyboard(getActivity());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            materialTransition = new MaterialTransition();
            // The container stays invisible until its first layout gives it a size; the transition
            // then starts from there, and the listener removes itself so the reveal runs once.
            searchContainer.setVisibility(View.INVISIBLE);
            searchContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    materialTransition.start(searchContainer);
                    searchContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * showResults passes results to the adapter, which is null after onDestroyView. showEmpty
     * hides the keyboard and pops the back stack, which closes the search screen rather than
     * showing the empty view.
     */
    private SearchView searchView = new SearchView() {
        @Override
        public void showResults(List<SearchResult> searchResults) {
            adapter.setItems(searchResults);
        }

        @Override
        public void showEmpty() {
            ViewUtils.hideKeyboard(getActivity());
            getActivity().getSupportFragmentManager().popBackStack();
        }
    };
}
