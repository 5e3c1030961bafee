/*
 * Clickable span over the privacy policy words in the registration terms text. A tap posts a
 * PrivacyPolicy navigation request with no arguments through the holder's event bus.
 */
package nz.co.dradevex.sdk.features.register.view;

import android.text.style.ClickableSpan;
import android.view.View;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.register.navigation.NavigationRequest;
import nz.co.dradevex.sdk.features.register.navigation.RegisterTarget;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

class PrivacyClickableSpan extends ClickableSpan {
    final RegisterViewHolder owner;
    final BaseModuleListItem item;

    PrivacyClickableSpan(RegisterViewHolder owner, BaseModuleListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The bound item's owner id goes through DateTimeUtils.nullToEmpty before it tags the
        // event, as in the other register listeners.
        owner.eventBus.post(new NavigationRequest(DateTimeUtils.nullToEmpty(item.getOwnerId()), RegisterTarget.PrivacyPolicy));
    }
}
