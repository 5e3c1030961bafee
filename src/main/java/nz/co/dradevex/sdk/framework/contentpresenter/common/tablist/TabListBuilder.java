/*
 * Builds the navigation tabs for an entity page and the index of the tab to open first, then turns
 * a chosen tab into the fragment that shows it. The constructor picks the source of the tabs. When
 * the override flag is set, tabs come from a custom group's filters, stories URL or tour;
 * otherwise rules based on entity type and counts apply. Each add helper appends one
 * NavigationItem with a label, a link from the entity's links and a page type. createFragment
 * later reads a tab's page type, icon and badge back to pick the fragment class and fill its
 * arguments.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.tablist;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.BooleanResources;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.features.favourites.ui.FavouritesFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentArgs;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.entity.detail.EntityDetailFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.list.ListPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.detail.ModuleDetailFragment;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroupFilterAndDisplay;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.entity.EntityLinks;
import nz.co.dradevex.sdk.models.entity.EntityTab;
import nz.co.dradevex.sdk.navigation.NavigationItem;
import nz.co.dradevex.sdk.navigation.PageType;

public class TabListBuilder
{
    /**
     * After construction this is the entity the tabs describe, which is the embedding parent under
     * the override; createFragment and the link helpers read it.
     */
    private Entity entity;
    private List<NavigationItem> tabs;
    private final ResourceProvider resources;
    /**
     * Index into tabs of the tab to open first; stays 0 unless a rule below sets it.
     */
    private int defaultTabIndex;
    private boolean toursTabAdded;
    private boolean customTourAdded;

    public TabListBuilder(Entity entity, Bundle arguments)
    {
        resources = SdkApplication.getComponent().getResourceProvider();
        tabs = new ArrayList<>();

        // With the override set, the tabs are built for the embedding parent
        boolean overrideParam = arguments.getBoolean("custom_group_override", false);
        this.entity = (overrideParam ? entity.getEmbededParent() : entity);
        // Read from the entity chosen above and may be null; only the organization branch uses it.
        List<EntityTab> entityTabs = this.entity.getAttributes().getLocale().getTabs();
        CustomGroup customGroup = arguments.getParcelable("custom_group");

        // Without a custom group the override still applies, so the parent entity goes through the
        // type rules below.
        if (overrideParam && customGroup != null)
        {
            switch (customGroup.getType())
            {
                case Filter:
                    for (CustomGroupFilterAndDisplay display : customGroup.getFilters())
                    {
                        addCustomGroupTab(display);
                    }
                    break;
                case FilterAndStories:
                    // The stories tab comes first; when the group's story URL is empty it falls
                    // back to the entity's story link.
                    addFilteredStoriesTab(null, customGroup.getStoryUrl());
                    for (CustomGroupFilterAndDisplay display : customGroup.getFilters())
                    {
                        addCustomGroupTab(display);
                    }
                    break;
                case Tour:
                    addToursFromTab(null);
                    break;
            }
        }
        else
        {
            if (this.entity.getType().equals("organization"))
            {
                if (entityTabs != null) {
                    for (int i = 0; i < entityTabs.size(); i++) {
                        EntityTab entityTab = entityTabs.get(i);

                        if (entityTab.getDefault()) {
                            // Set before the tab is added, so it is the index this entry will get.
                            // For example, tabs [stories (default), about] with group and module
                            // counts above 0 give a default of 0. If the default entry is then
                            // skipped, the index names whichever tab is added next.
                            defaultTabIndex = tabs.size();
                        }

                        // Only the about and stories keys make tabs, each only when its count is
                        // above 0; other keys are skipped.
                        if (entityTab.getKey().equals("about") && this.entity.getModuleCount() > 0) {
                            addAboutTab(entityTab);
                        } else if (entityTab.getKey().equals("stories") && this.entity.getGroupCount() > 0) {
                            addStoriesTab(entityTab);
                        }
                    }
                }
            }
            else if (this.entity.getType().equals("exhibit"))
            {
                boolean hasAbout = false;
                if (this.entity.getModuleCount() > 0)
                {
                    addAboutTab((EntityTab) null);
                    hasAbout = true;
                }

                // A tour group gets a tours tab instead of a stories tab, never both.
                if (this.entity.getGroupType() != null && this.entity.getGroupType().equals("tour"))
                {
                    addToursTab();
                }
                else if (this.entity.getStoryCount() > 0)
                {
                    addFilteredStoriesTab(null, null);
                }

                boolean tourIsDefaultTab =
                        SdkApplication.getComponent().getContext()
                                .getResources().getBoolean(BooleanResources.tours_and_stories_default_tab_in_groups);

                // The second tab only becomes the default when an about tab comes before it
                if (hasAbout && tourIsDefaultTab && tabs.size() > 1)
                {
                    // For example, module count 2, story count 5 and the flag set give tabs
                    // [about, stories] and default 1; with no modules the stories tab stands alone
                    // and the default stays 0.
                    defaultTabIndex = 1;
                }
            }
            else if (this.entity.getUid().equals(resources.getString(StringIds.favourite_story_id)))
            {
                // A favourites entity gets one tab with an empty label and link.
                tabs.add(new NavigationItem("", "", PageType.FavouriteList));
            }
            else if (this.entity.isStory() && this.entity.getModuleCount() > 0)
            {
                addAboutTab((EntityTab)null);
            }
        }
    }

    public BaseContentPresenterFragment createFragment(NavigationItem tab, int position)
    {
        Bundle args = new Bundle();
        // The position is stored as the tab index, the value FragmentArgs.getTabIndex returns and
        // ModuleListPresenter compares with CountEvent counts.
        FragmentArgs.setTabIndex(args, position);
        FragmentArgs.setEntity(args, entity);
        // The tab's icon value is passed on as the tab URL.
        FragmentArgs.setTabUrl(args, tab.getIcon());

        BaseContentPresenterFragment fragment;
        switch (tab.getPage())
        {
            case ModulesList:
                fragment = ModuleDetailFragment.newInstance(args);
                break;
            case GroupList:
            case StoriesList:
                fragment = EntityDetailFragment.newInstance(args);
                break;
            case CustomGroupType:
                // The badge holds the custom group filter value set by addCustomGroupTab; an empty
                // badge sets no filter.
                if (!DateTimeUtils.isEmpty(tab.getBadge()))
                {
                    FragmentArgs.setCustomFilter(args, tab.getBadge());
                }

                fragment = EntityDetailFragment.newInstance(args);
                break;
            case ToursList:
                // A null group type gives true here, since equals is called on the literal; only a
                // tour group gives false.
                boolean toursTabEnabled = !"tour".equals(entity.getGroupType());

                FragmentArgs.setToursList(args, toursTabEnabled);
                fragment = ListPresenterFragment.newInstance(args);
                break;
            case FavouriteList:
                fragment = FavouritesFragment.newInstance(args);
                break;
            // Any other page type falls back to the module detail fragment.
            default:
                fragment = ModuleDetailFragment.newInstance(args);
                break;
        }

        return fragment;
    }

    public boolean isTourStop()
    {
        return this.entity.isTourStop();
    }

    public List<NavigationItem> getTabs()
    {
        // Returns the internal list itself, so a caller's changes alter this builder's tabs.
        return tabs;
    }

    public int getDefaultTab()
    {
        return defaultTabIndex;
    }

    private void addAboutTab(EntityTab aboutEntry)
    {
        String tabName = (aboutEntry == null
                ? resources.getString(StringIds.entity_tab_name_about)
                : aboutEntry.getLabel());
        tabs.add(new NavigationItem(tabName, getModulesLink(), PageType.ModulesList));
    }

    private void addStoriesTab(EntityTab groupEntry)
    {
        String tabName = (groupEntry == null
                ? resources.getString(StringIds.tabs_custom_stories_tab_name)
                : groupEntry.getLabel());

        tabs.add(new NavigationItem(tabName, getExhibitLink(), PageType.GroupList));
    }

    private void addFilteredStoriesTab(EntityTab tab, String url)
    {
        String tabName = (tab == null
                ? resources.getString(StringIds.tabs_custom_stories_tab_name)
                : tab.getLabel());

        // An empty url falls back to the entity's story link, so the same helper serves both plain
        // and custom-group stories tabs.
        if (DateTimeUtils.isEmpty(url))
        {
            tabs.add(new NavigationItem(tabName, getStoriesLink(), PageType.StoriesList));
        }
        else
        {
            tabs.add(new NavigationItem(tabName, url, PageType.StoriesList));
        }
    }

    private void addToursTab()
    {
        toursTabAdded = true;
        tabs.add(new NavigationItem(resources.getString(StringIds.entity_tab_name_tours), getStoriesLink(), PageType.ToursList));
    }

    private void addToursFromTab(EntityTab toursEntry)
    {
        customTourAdded = true;
        String tabName = (toursEntry == null
                ? resources.getString(StringIds.entity_tab_name_tours)
                : toursEntry.getLabel());

        tabs.add(new NavigationItem(tabName, getExhibitLink(), PageType.ToursList));
    }

    private void addCustomGroupTab(CustomGroupFilterAndDisplay customGroupFilter)
    {
        // The filter value travels in the badge, which createFragment turns into the custom filter
        // argument.
        NavigationItem newTabItem = new NavigationItem(customGroupFilter.getDisplayName(), getExhibitLink(), PageType.CustomGroupType);
        newTabItem.setBadge(customGroupFilter.getFilterValue());
        tabs.add(newTabItem);
    }

    private String getExhibitLink()
    {
        // With no links object the tab gets an empty link instead of throwing.
        EntityLinks links = entity.getLinks();
        return (links == null ? "" : links.getExhibit());
    }

    private String getModulesLink()
    {
        EntityLinks links = entity.getLinks();
        return (links == null ? "" : links.getModules());
    }

    private String getStoriesLink()
    {
        EntityLinks links = entity.getLinks();
        return (links == null ? "" : links.getStory());
    }
}
