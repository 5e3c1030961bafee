/*
 * Declares what the SDK asks of a product's feature configuration: whether a given feature flag is
 * on, a second general flag, layout resource ids for tour, tour story and favourites items, and
 * provider or config objects for optional features. DefaultFeatures supplies a base answer for
 * each query, and EntityModuleView reads isFlagEnabled to pick its layout.
 */
package nz.co.dradevex.sdk.framework.features.contract;

import nz.co.dradevex.sdk.framework.features.providers.ActivityClassProvider;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.features.providers.IdentifiedItem;
import nz.co.dradevex.sdk.framework.features.providers.ItemSource;
import nz.co.dradevex.sdk.framework.features.providers.LaunchActivityProvider;
import nz.co.dradevex.sdk.framework.features.providers.StringListSource;
import nz.co.dradevex.sdk.framework.features.providers.TransitionProvider;
import nz.co.dradevex.sdk.framework.features.model.BooleanFlag;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.model.MapStoryItem;
import nz.co.dradevex.sdk.framework.features.model.SectionConfig;
import nz.co.dradevex.sdk.framework.features.model.TicketingDisplayMode;
import nz.co.dradevex.sdk.framework.features.model.VisibilityFlags;

public interface FeatureProvider {
	CustomMenuFeature getCustomMenu();
	/**
	 * DefaultFeatures answers this from a set of enabled flags, so a flag is on only if it has
	 * been put in that set.
	 */
	boolean isFeatureEnabled(FeatureFlag feature);
	TransitionProvider getCustomLoadingIndicator();
	/**
	 * The three int getters return layout resource ids, not counts or modes.
	 */
	int getTourModuleLayout();
	int getTourStoryModuleLayout();
	int getFavouritesItemLayout();
	IdentifiedItem getVideoSplash();
	ItemSource getRallaVoWelcomePopup();
	TicketingDisplayMode getTagging();
	/**
	 * EntityModuleView reads this once, in init, to choose its full-image layout, so changing the
	 * answer later does not affect views already built.
	 */
	boolean isFlagEnabled();
	ActivityClassProvider getCustomLauncher();
	LaunchActivityProvider getHomeButton();
	BooleanFlag getOptionalFeatureFlag();
	SectionConfig getFeatureOptions();
	MapStoryItem getExploreMap();
	VisibilityFlags getHighlights();
    StringListSource getUseProfileImages();
}
