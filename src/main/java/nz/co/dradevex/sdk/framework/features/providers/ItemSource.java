/*
 * Contract that returns a list of welcome items and takes an onlyActive flag.
 */
package nz.co.dradevex.sdk.framework.features.providers;

import java.util.List;

import nz.co.dradevex.sdk.features.welcome.WelcomeItem;

public interface ItemSource {
    List<WelcomeItem> getItems(boolean onlyActive);
}
