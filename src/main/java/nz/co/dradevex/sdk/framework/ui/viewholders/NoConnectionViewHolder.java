/*
 * Shows a fixed error card for a missing connection. bind ignores the list item and position and
 * fills the same resource strings every time.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;

public class NoConnectionViewHolder extends ModuleViewHolder {

    /**
     * Set after the super constructor returns and before the constructor body runs, so it is ready
     * for any bind.
     */
    private final ResourceProvider strings = SdkApplication.getComponent().getResourceProvider();

    private final TextView messageText;

    public static int getLayoutRes() {
        return LayoutIds.module_no_connection;
    }

    public NoConnectionViewHolder(View itemView) {
        super(itemView);
        messageText = (TextView) ButterKnife.findById(itemView, ViewIds.module_no_connection_text);
    }

    @Override
    public void bind(BaseModuleListItem listItem, int position) {
        // An empty string is passed explicitly, so each bind sets the description rather than
        // leaving whatever an earlier bind put there.
        setDescription("");

        // Both the title and the message come from string resources, never from the item.
        setTitle(strings.getString(StringIds.error));

        messageText.setText(strings.getString(StringIds.module_no_connection_text));
    }

}
