/*
 * Backs the menu ListView with a list of Destination rows and styles each row from shared state
 * fetched once from the SDK component: the selected index from CustomGroupSource, colours and
 * icons from the custom menu feature, and colour lookup from ColorProvider. A row is selected when
 * its position matches the stored index, so the adapter tracks no selection of its own. When the
 * selection changes, the list is redrawn through notifyDataSetChanged, for example from
 * FragmentPresenterListener.refreshItems.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.menu.model.Destination;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;

public class NavMenuAdapter extends BaseAdapter {

    private final CustomGroupSource selectionHolder;
    private final CustomMenuFeature styleProvider;
    private final ColorProvider colorResolver;

    /**
     * Starts empty, so getCount is 0 before setItems runs. setItems keeps the caller's list rather
     * than a copy, and a null list would make getCount throw.
     */
    private List<Destination> items = new ArrayList<>();

    public NavMenuAdapter() {
        selectionHolder = SdkApplication.getComponent().getCustomGroupSource();

        FeatureProvider featureProvider = SdkApplication.getComponent().getFeatureProvider();
        styleProvider = featureProvider.getCustomMenu();

        colorResolver = SdkApplication.getComponent().getColorProvider();
    }

    public void setItems(List<Destination> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Destination getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public Object getItem(int index) {
        return getItemAt(index);
    }

    @Override
    public long getItemId(int index) {
        // Row ids are just positions, so the same id can mean a different Destination after
        // setItems.
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup container) {
        ViewHolder viewHolder;

        // View recycling: a new row gets a ViewHolder stored in its tag, and a recycled row reuses
        // the one it already has.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            convertView = inflater.inflate(LayoutIds.nav_menu_list_item, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Destination menuItem = getItemAt(index);
        viewHolder.titleView.setText(menuItem.getName());

        // Both values are colour resource ids that are passed to getColor below, and -1 means no
        // tint. The selected row uses the text colour and every other row uses the icon tint.
        int selectedColor = styleProvider.getTextColor();
        int unselectedColor = styleProvider.getIconTint();
        // Cleared first so that a recycled row does not keep the tint of the row it last showed
        // when the colour for this row is -1.
        viewHolder.iconView.clearColorFilter();

        // A row counts as selected when its position equals the stored selected index.
        if (index == selectionHolder.getSelectedIndex()) {
            viewHolder.titleView.setTextColor(colorResolver.getColor(ColorResources.nav_menu_list_item_title_text_color_selected));
            viewHolder.selectedIconView.setVisibility(View.VISIBLE);

            if (selectedColor != -1)
                viewHolder.iconView.setColorFilter(colorResolver.getColor(selectedColor), PorterDuff.Mode.MULTIPLY);
        } else {
            viewHolder.titleView.setTextColor(colorResolver.getColor(ColorResources.nav_menu_list_item_title_text_color_unselected));
            viewHolder.selectedIconView.setVisibility(View.INVISIBLE);

            if (unselectedColor != -1)
                viewHolder.iconView.setColorFilter(colorResolver.getColor(unselectedColor), PorterDuff.Mode.MULTIPLY);
        }

        // Icons are looked up by row position, so a non-empty icon list needs at least one entry
        // per item. An empty list hides the icon on every row.
        if (!styleProvider.getMenuIcons().isEmpty()) {
            viewHolder.iconView.setImageDrawable(convertView.getContext().getResources().getDrawable(styleProvider.getMenuIcons().get(index)));
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
