/*
 * Runs a navigation menu view. attachView hands the view to the inherited proxy, loads the
 * destination list from the CustomGroupSource and shows it. onMenuItemClicked turns a clicked
 * destination into a MenuItemEvent with a Bundle of extras and posts it on the event bus. Most
 * destination types also push the selection onto the source and redraw the view. start subscribes
 * to the bus, and onStop unsubscribes. The subscribed handlers pop the selection on a back press
 * and hide the no-location banner. attachView must run before start or any click, because both
 * proxy and menuItems are first set there.
 */
package nz.co.dradevex.sdk.features.navmenu.presentation;

import android.os.Bundle;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import nz.co.dradevex.sdk.features.navmenu.events.MenuItemEvent;
import nz.co.dradevex.sdk.features.navmenu.events.MenuItemType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.menu.model.Destination;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.location.events.LocationChangedEvent;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Presenter for navigation menu.
 */
public class NavMenuPresenter2 extends ProxyHolder<NavMenuView> implements EventListener
{
  private final EventBusApi eventBus;
  private final CustomGroupSource menuRepository;

  /**
   * Null until attachView runs, so a click before then throws a NullPointerException.
   */
  private List<Destination> menuItems;

  public NavMenuPresenter2(ResourceProvider resourceProvider, CustomGroupSource menuRepository, EventBusApi eventBus)
  {
    super(NavMenuView.class, resourceProvider);
    this.menuRepository = menuRepository;
    this.eventBus = eventBus;
  }

  public void attachView(NavMenuView navMenuView)
  {
    setProxy(navMenuView);

    // The list is read once per attach; later pushes and pops only ask the view to refresh and do
    // not reload this reference.
    menuItems = menuRepository.getItems();

    proxy.showMenuItems(menuItems);
  }

  /**
   * The list position counts from 1, while menuItems counts from 0. For example, position 3
   * becomes index 2, and position 0 becomes index -1, which makes the get below fail.
   */
  public void onMenuItemClicked(int position)
  {
    // menu items start at list position 1
    position--;

    Destination destination = menuItems.get(position);

    Bundle eventExtras = new Bundle();
    // Every posted event carries this flag, whichever destination type was clicked.
    eventExtras.putBoolean("is_menu_item", true);

    // A type with no matching case posts nothing and changes no selection. A null type makes the
    // switch throw a NullPointerException.
    switch (destination.getType())
    {
      case ExploreMap:
        eventExtras.putSerializable("fragment_type", FragmentType.ExploreMap);
        eventExtras.putParcelable("entity", destination.getEntity());

        eventBus.post(new MenuItemEvent(null, MenuItemType.ExploreMapSelected, eventExtras));
        // Pushes the zero-based index, not the list position the caller passed in.
        markItemSelected(position);
        break;

      case Panorama:
        eventExtras.putSerializable("fragment_type", FragmentType.Panorama);
        eventExtras.putParcelable("entity", destination.getEntity());

        eventBus.post(new MenuItemEvent(null, MenuItemType.PanoramaSelected, eventExtras));
        markItemSelected(position);
        break;

      case Url:
        eventExtras.putSerializable("fragment_type", FragmentType.Url);
        eventExtras.putString("url", destination.getUrl());

        eventBus.post(new MenuItemEvent(null, MenuItemType.UrlItemSelected, eventExtras));
        // Url and Building destinations post an event but do not push a selection or refresh the
        // view.
        break;

      case Entity:
        eventExtras.putBoolean("header_reveal_effect", true);
        eventExtras.putSerializable("fragment_type", FragmentType.Entity);
        eventExtras.putParcelable("entity", destination.getEntity());

        eventBus.post(new MenuItemEvent(null, MenuItemType.EntityListItemSelected, eventExtras));
        markItemSelected(position);
        break;

      // By default this posts an entity-list event with the custom group override set to true.
      // Highlights take precedence over basic. For example, a group that has highlights and is
      // also basic still gets the Highlights fragment, the EntityListItemSelected type and the
      // override set to true. A basic group without highlights keeps the Entity fragment, but gets
      // the BasicGroupTypeSelected type and the override set to false.
      case CustomGroupType:
        MenuItemType menuItemType = MenuItemType.EntityListItemSelected;
        FragmentType fragmentType = FragmentType.Entity;
        boolean hasCustomGroup = true;

        if (destination.getGroup() == null)
        {
          // Thrown before any event is posted or selection pushed.
          throw new IllegalArgumentException("Must provide a Custom Group");
        }

        if (destination.getGroup().hasHighlights())
        {
          fragmentType = FragmentType.Highlights;
        }
        else if (destination.getGroup().isBasic())
        {
          menuItemType = MenuItemType.BasicGroupTypeSelected;
          hasCustomGroup = false;
        }

        eventExtras.putSerializable("fragment_type", fragmentType);
        eventExtras.putBoolean("header_reveal_effect", true);
        eventExtras.putBoolean("custom_group_override", hasCustomGroup);
        eventExtras.putParcelable("custom_group", destination.getGroup());
        eventExtras.putParcelable("entity", destination.getEntity());

        eventBus.post(new MenuItemEvent(null, menuItemType, eventExtras));
        markItemSelected(position);
        break;

      case Building:
        // No entity is attached for this type, unlike most other cases.
        eventExtras.putSerializable("fragment_type", FragmentType.Map);

        eventBus.post(new MenuItemEvent(null, MenuItemType.MapListItemSelected, eventExtras));
        break;

      case MyAccount:
        eventExtras.putBoolean("header_reveal_effect", true);
        eventExtras.putSerializable("fragment_type", FragmentType.SignIn);

        eventBus.post(new MenuItemEvent(null, MenuItemType.MyAccountSelected, eventExtras));
        markItemSelected(position);
        break;

      case TileHomepage:
        eventExtras.putSerializable("fragment_type", FragmentType.TileHomepage);
        eventExtras.putParcelable("entity", destination.getEntity());

        eventBus.post(new MenuItemEvent(null, MenuItemType.TileHomepageSelected, eventExtras));
        markItemSelected(position);
        break;
    }
  }

  /**
   * Relies on attachView having set the proxy first.
   */
  public void start()
  {
    registerEventBus();
    proxy.refreshItems();
  }


  /**
   * Pairs with start; if it is skipped, the bus keeps delivering events to this presenter.
   */
  public void onStop()
  {
    unregisterEventBus();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(MenuItemEvent event)
  {
    // Only a back press is handled: it pops the most recent selection and redraws. The event types
    // this presenter posts itself fall through to the default branch.
    switch (event.getType())
    {
      case MenuItemBackPress:
        menuRepository.popSelection();
        proxy.refreshItems();
        break;

      default:
        break;
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(LocationChangedEvent event)
  {
    // Any location change hides the banner; nothing in this presenter shows it again.
    proxy.hideNoLocationBanner();
  }

  public void registerEventBus()
  {
    eventBus.subscribe(this);
  }

  public void unregisterEventBus()
  {
    eventBus.unsubscribe(this);
  }

  /**
   * Selections form a stack on the source: clicks push onto it and back presses pop it.
   */
  private void markItemSelected(int position)
  {
    menuRepository.pushSelection(position);
    proxy.refreshItems();
  }
}
