/*
 * Feeds point-of-interest search results to a sticky-header list, grouping consecutive results by
 * building level. setItems swaps the list, rebuilds the section start positions and titles, then
 * refreshes the list. Headers use each item's level as their ID, so rows on the same level share a
 * header only while they sit next to each other. The section indexer methods map between list
 * positions and those sections.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.shared.strings.contracts.StringsProvider;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SearchResultsAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
    private List<SearchResult> items;
    private String[] sectionTitles;
    private int[] sectionStartPositions;
    /**
     * Taken from the injector holder when the adapter is created, not passed in.
     */
    private StringsProvider stringsProvider = RallaVoInjectorHolder.getInstance().getStringsProvider();

    public SearchResultsAdapter() {
        items = new ArrayList<>();

        // Building sections for the empty list keeps the section arrays non-null before any items
        // arrive.
        buildSections();
    }

    public void setItems(List<SearchResult> items) {
        // The list itself is kept, not copied, so later changes to it are only reflected after
        // another setItems call.
        this.items = items;

        // Sections are rebuilt before the refresh so the indexer matches the new items when the
        // list redraws.
        buildSections();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public SearchResult getItemAt(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The ID is the position, so IDs are not stable across setItems calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final SearchItemHolder holder;
        // A recycled row reuses the holder from its tag; a new row is inflated and given one.
        if(view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tk_search_list_item, viewGroup, false);
            holder = new SearchItemHolder(view);

            view.setTag(holder);
        } else {
            holder = (SearchItemHolder)view.getTag();
        }

        final SearchResult item = getItemAt(i);
        if(item.hasIcon()) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setIconUrl(item.getIconUrl());
        } else {
            // INVISIBLE keeps the icon's space, so titles stay aligned whether or not a row has an
            // icon.
            holder.iconView.setVisibility(View.INVISIBLE);
        }

        holder.titleView.setText(item.getName());

        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        final SectionHeaderHolder holder;
        if(view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tk_search_list_section_header, viewGroup, false);
            holder = new SectionHeaderHolder(view);

            view.setTag(holder);
        } else {
            holder = (SectionHeaderHolder)view.getTag();
        }

        final SearchResult item = getItemAt(i);
        final int level = item.getBuildingLevel();
        // Each header is titled with the level of the item at that position.
        final String headerTitle = stringsProvider.get(R.string.tk_map_search_section_header_title, level);

        holder.titleView.setText(headerTitle);

        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // Adjacent items with the same level share a header. For example, levels 1,1,2 give two
        // headers, while 1,2,1 gives three.
        return getItemAt(i).getBuildingLevel();
    }

    @Override
    public Object[] getSections() {
        return sectionTitles;
    }

    @Override
    public int getPositionForSection(int i) {
        // With no sections every index maps to position 0.
        if(sectionStartPositions.length == 0) {
            return 0;
        }

        int sectionIndex;
        // Out-of-range indexes are clamped. For example, with starts [0,3,7], index 5 becomes 2
        // and returns 7, and index -1 becomes 0 and returns 0.
        if(i >= sectionStartPositions.length) {
            sectionIndex = sectionStartPositions.length - 1;
        }
        else if(i < 0) {
            sectionIndex = 0;
        }
        else {
            sectionIndex = i;
        }

        return sectionStartPositions[sectionIndex];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section before the first start beyond the position. For example, with starts
        // [0,3,7], position 4 stops at 7 and returns 1, and position 9 falls through to 2. With no
        // sections it returns -1.
        for(int i = 0; i < sectionStartPositions.length; i++) {
            if(position < sectionStartPositions[i]) {
                return i - 1;
            }
        }

        return sectionStartPositions.length - 1;
    }

    /**
     * A new section starts wherever the level differs from the previous item. For example, levels
     * [1,1,2,2,2,1] give starts [0,2,5], with level 1 appearing twice.
     */
    private void buildSections() {
        List<Pair<Integer, String>> sections = new ArrayList<>();

        if(items.size() > 0) {
            int currentLevel = items.get(0).getBuildingLevel();
            sections.add(new Pair<>(0, stringsProvider.get(R.string.tk_map_search_section_prefix, currentLevel)));

            for (int i = 1; i < items.size(); i++) {
                int nextLevel = items.get(i).getBuildingLevel();
                if (nextLevel != currentLevel) {
                    currentLevel = nextLevel;

                    sections.add(new Pair<>(i, stringsProvider.get(R.string.tk_map_search_section_prefix, nextLevel)));
                }
            }
        }

        // The pairs are split into parallel arrays so both indexer methods can read them by
        // section index.
        sectionStartPositions = new int[sections.size()];
        sectionTitles = new String[sections.size()];
        for(int i = 0; i < sections.size(); i++) {
            sectionStartPositions[i] = sections.get(i).first;
            sectionTitles[i] = sections.get(i).second;
        }
    }
}
