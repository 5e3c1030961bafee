/*
 * Base FeatureProvider that a product subclass extends: isFeatureEnabled answers from a set of
 * enabled flags, the layout getters return stock layout ids, and the simple config getters return
 * all-false objects. Getters for features that need product-specific objects throw
 * UnsupportedOperationException instead of returning null. A subclass that enables such a feature
 * must therefore override the matching getter before anything queries it, or the first query fails
 * with a message naming the feature.
 */
package nz.co.dradevex.sdk.framework.features.defaults;

import java.util.HashSet;
import java.util.Set;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.framework.features.providers.ActivityClassProvider;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.features.providers.IdentifiedItem;
import nz.co.dradevex.sdk.framework.features.providers.ItemSource;
import nz.co.dradevex.sdk.framework.features.providers.LaunchActivityProvider;
import nz.co.dradevex.sdk.framework.features.providers.StringListSource;
import nz.co.dradevex.sdk.framework.features.providers.TransitionProvider;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.BooleanFlag;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.model.MapStoryItem;
import nz.co.dradevex.sdk.framework.features.model.SectionConfig;
import nz.co.dradevex.sdk.framework.features.model.TicketingDisplayMode;
import nz.co.dradevex.sdk.framework.features.model.VisibilityFlags;

public class DefaultFeatures implements FeatureProvider {
	/**
	 * Starts empty, so isFeatureEnabled returns false for every flag until a subclass calls
	 * setEnabledFeatures.
	 */
	private Set<FeatureFlag> enabledFeatures = new HashSet<FeatureFlag>();

	/**
	 * Keeps the caller's set by reference, not a copy, so later changes to that set show in
	 * isFeatureEnabled; the set must not be null, since contains is called on it directly.
	 */
	protected void setEnabledFeatures(Set<FeatureFlag> features) {
		enabledFeatures = features;
	}

	@Override
	public boolean isFeatureEnabled(FeatureFlag feature) {
		return enabledFeatures.contains(feature);
	}

	@Override
	public ItemSource getRallaVoWelcomePopup() {
		// Prepending the flag constant's string form makes the exception message name the missing
		// feature, so an unconfigured override fails at its first query instead of later on a
		// null.
		throw new UnsupportedOperationException(FeatureFlag.RallaVoWelcomePopup
				+ " feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public ActivityClassProvider getCustomLauncher() {
		throw new UnsupportedOperationException(FeatureFlag.CustomLauncher
				+ " feature was queried but not configured correctly. Check your product feature implementation.");
	}
	
	@Override
	public CustomMenuFeature getCustomMenu() {
		throw new UnsupportedOperationException(FeatureFlag.CustomMenu
						+ " feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public LaunchActivityProvider getHomeButton() {
		throw new UnsupportedOperationException(FeatureFlag.HomeButton 
						+ " feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public TransitionProvider getCustomLoadingIndicator() {
		// Unlike most getters here, this message uses a literal feature name rather than a
		// FeatureFlag constant.
		throw new UnsupportedOperationException("CustomLoadingIndicatorConfig feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public BooleanFlag getOptionalFeatureFlag() {
		// A new BooleanFlag is built on each call, so no caller shares an instance with another.
		return new BooleanFlag(false);
	}

	@Override
	public SectionConfig getFeatureOptions() {
		// Both section options default to false.
		return new SectionConfig(false, false);
	}

	@Override
	public IdentifiedItem getVideoSplash() {
		throw new UnsupportedOperationException(FeatureFlag.VideoSplash
				+ " feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public TicketingDisplayMode getTagging() {
		throw new UnsupportedOperationException(FeatureFlag.Tagging
				+ " feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public MapStoryItem getExploreMap() {
		throw new UnsupportedOperationException(FeatureFlag.ExploreMap
				+ " feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public VisibilityFlags getHighlights() {
		throw new UnsupportedOperationException("HighlightsConfig feature was queried but not configured correctly. Check your product feature implementation.");
	}

	@Override
	public boolean isFlagEnabled() {
		// With false, EntityModuleView inflates its standard layout rather than the full-image
		// one.
		return false;
	}

    @Override
    public StringListSource getUseProfileImages() {
        throw new UnsupportedOperationException(FeatureFlag.UseProfileImages
                + " feature was queried but not configured correctly. Check your product feature implementation.");
    }

    @Override
    public int getTourModuleLayout() {
        // Stock layout ids; a subclass can override any of these three to supply its own layout.
        return LayoutIds.module_tour;
    }

    @Override
    public int getTourStoryModuleLayout() {
        return LayoutIds.module_tour_story;
    }

    @Override
    public int getFavouritesItemLayout() {
        return LayoutIds.favourites_item_view_holder_option1;
    }
}
