/*
 * Drives the navigation-menu host: it turns a startup bundle and menu events from the event bus
 * into fragments, activities or URL views, shown through the proxy. Each route first runs
 * readArguments, which sets fragmentType and isMenuItem from the bundle, and openFragment then
 * picks a fragment and header style from fragmentType. Custom groups and maps load asynchronously
 * behind a progress dialog, which the two callback classes hide before acting on the result.
 * Event-bus delivery is tied to onStart and onStop, and suspend and resume decide whether back
 * presses are handled.
 */
package nz.co.dradevex.sdk.features.navmenu.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import nz.co.dradevex.sdk.features.exploremap.ui.ExploreMapFragment;
import nz.co.dradevex.sdk.features.navmenu.events.DismissEvent;
import nz.co.dradevex.sdk.features.navmenu.events.DismissType;
import nz.co.dradevex.sdk.features.navmenu.events.MenuItemEvent;
import nz.co.dradevex.sdk.features.navmenu.events.MenuItemType;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaFragment;
import nz.co.dradevex.sdk.features.tickets.ui.SessionTicketsFragment;
import nz.co.dradevex.sdk.features.tilehomepage.ui.TileHomepageFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentArgs;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterHostFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderType;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

import org.greenrobot.eventbus.Subscribe;

public class NavMenuPresenter extends ProxyHolder<HostCallbacks> implements EventListener {

    final ResourceProvider resources;
    final EventBusApi eventBus;
    final Context context;

    /**
     * Set by suspend and cleared by resume; only onBackPressed reads it.
     */
    private boolean suspended;
    /**
     * Set by readArguments and read by openFragment; it stays null until readArguments first
     * succeeds, and a switch on a null enum throws NullPointerException.
     */
    private FragmentType fragmentType;
    /**
     * Chooses menu-item behavior: menu icon or back icon, drawer or back on dialog cancel, and the
     * extra MenuItemBackPress event.
     */
    boolean isMenuItem;

    private final EntityRequester entityRequester;
    private final FeatureProvider featureProvider;
    private final MapBuildingController mapBuildingController;
    private final PresenterHost presenterHost;
    private final Navigator activityNavigator;

    public NavMenuPresenter(
            ResourceProvider resources,
            EventBusApi eventBus,
            Context context,
            MapBuildingController mapBuildingRepository,
            FeatureProvider featureProvider,
            EntityRequester entityRequester,
            PresenterHost presenterHost,
            Navigator activityNavigator
    ) {
        super(HostCallbacks.class, resources);
        this.resources = resources;
        this.eventBus = eventBus;
        this.context = context;
        this.mapBuildingController = mapBuildingRepository;
        this.featureProvider = featureProvider;
        this.entityRequester = entityRequester;
        this.presenterHost = presenterHost;
        this.activityNavigator = activityNavigator;
    }

    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

    public boolean onBackPressed() {
        // While suspended, back is reported as unhandled (false) after any progress dialog is
        // closed, leaving the back press to the caller.
        if (suspended) {
            proxy.hideProgressDialog();
            return false;
        }

        // Otherwise a BackButtonPress dismissal is always posted, then MenuItemBackPress for menu
        // items, and true is returned.
        eventBus.post(new DismissEvent(null, DismissType.BackButtonPress));
        if (isMenuItem) eventBus.post(new MenuItemEvent(null, MenuItemType.MenuItemBackPress, null));

        return true;
    }

    public void onStart() {
        registerEventBus();
    }

    public void onStop() {
        unregisterEventBus();
    }

    @Subscribe public void onEvent(MenuItemEvent event) {
        switch (event.getType()) {
            case ExploreMapSelected:
            case TileHomepageSelected:
            case PanoramaSelected:
            case EntityListItemSelected:
                // These four types share one path: readArguments, then openFragment animated and
                // with the menu icon.
                readArguments(event.getBundle());
                openFragment(event.getBundle(), true, true);
                break;
            // Returns instead of breaking, so the progress dialog shown by openCustomGroupFor
            // stays up until NavMenuCustomGroupCallback hides it.
            case BasicGroupTypeSelected:
                readArguments(event.getBundle());
                openCustomGroupFor(event.getBundle());
                return;
            // Also returns; NavMenuMapCallback hides the dialog when the building load answers.
            case MapListItemSelected:
                readArguments(event.getBundle());
                openCustomGroup();
                return;
            case MyAccountSelected:
                readArguments(event.getBundle());

                // Opens a separate activity rather than a fragment. The event's extras are copied
                // first, then fragment_type and is_menu_item are overwritten; for example, a
                // bundle holding fragment_type Entity from a signed-in user yields Profile.
                Intent myAccountIntent = new Intent(context, ContentPresenterActivity.class);
                myAccountIntent.putExtras(event.getBundle());
                myAccountIntent.putExtra("fragment_type", presenterHost.isSignedIn() ? FragmentType.Profile : FragmentType.SignIn);
                myAccountIntent.putExtra("is_menu_item", true);

                proxy.startActivity(myAccountIntent);
                break;
            case UrlItemSelected:
                readArguments(event.getBundle());
                // The url comes from the same bundle under "url"; ACTION_VIEW lets the system pick
                // an app to show it.
                openUrl(event.getBundle().getString("url"));
                break;
            default:
                SdkApplication.getComponent().getLogger().debug("Unknown type=" + event.getType());
        }
        // Runs for every type that does not start an async load, including unknown ones, which are only logged.
        proxy.hideProgressDialog();
    }

    @Subscribe public void onEvent(DismissEvent event) {
        // Only a cancelled loading dialog navigates back; other dismiss types are ignored here.
        if (event.getDismissType() == DismissType.LoadingDialogCancelled) {
            proxy.navigateBack();
        }
    }

    public void registerEventBus() {
        eventBus.subscribe(this);
    }

    public void unregisterEventBus() {
        eventBus.unsubscribe(this);
    }

    public void bindView(HostCallbacks view, Bundle bundle) {
        // The view is handed to setProxy before the proxy calls that follow.
        setProxy(view);
        readArguments(bundle);
        openFragment(bundle, false, false);
        if (featureProvider.isFeatureEnabled(FeatureFlag.CustomMenu)) proxy.lockDrawer();
    }

    public void onRestoreState(Bundle bundle) {
        readArguments(bundle);
        if (isMenuItem) proxy.showMenuIcon();
        else proxy.showBackIcon();
    }

    public void onDialogCancelled() {
        // A cancelled dialog returns a menu item to the drawer and any other screen to the
        // previous one.
        if (isMenuItem) proxy.openDrawer();
        else proxy.navigateBack();
    }

    public void onToolbarNavigate() {
        Intent intent = activityNavigator.buildIntent();
        // buildIntent may return null, and then nothing starts.
        if (intent != null) activityNavigator.start(intent);
    }

    private void openCustomGroup() {
        proxy.showProgressDialog();
        mapBuildingController.loadBuilding(new NavMenuMapCallback(this));
    }

    private void readArguments(Bundle arguments) {
        // A null bundle throws; a missing is_menu_item reads as false, as Bundle.getBoolean does.
        if (arguments == null) throw new IllegalArgumentException("Bundle must be provided");
        fragmentType = (FragmentType) arguments.getSerializable("fragment_type");
        isMenuItem = arguments.getBoolean("is_menu_item");
        // Both fields are assigned before this check, so a bundle without fragment_type still
        // leaves fragmentType null and isMenuItem updated when it throws.
        if (fragmentType == null)
            throw new IllegalArgumentException("Bundle data must contain fragment type");
    }

    final void openFragment(Bundle data, boolean animate, boolean shouldShowMenuIcon) {
        // Writes the current fragmentType into data through FragmentArgs before the fragment
        // factories receive it.
        FragmentArgs.setFragmentType(data, fragmentType);
        Fragment fragment;

        // Needs fragmentType from a successful readArguments; every caller in this file and
        // NavMenuCustomGroupCallback runs it first.
        switch (fragmentType) {
            case SessionTickets:
                fragment = SessionTicketsFragment.newInstance(data);
                break;
            case ExploreMap:
                fragment = ExploreMapFragment.newInstance(data);
                break;
            case TileHomepage:
                fragment = TileHomepageFragment.newInstance(data);
                break;
            case Panorama:
                fragment = PanoramaFragment.newInstance(data, false);
                break;
            case Highlights:
                // Header styles: Highlights and Tagging get ToolbarOnly, while Entity and TourStop
                // get ParallaxImage.
                fragment = ContentPresenterHostFragment.newInstance(data, HeaderType.ToolbarOnly);
                break;
            case Entity:
            case TourStop:
                fragment = ContentPresenterHostFragment.newInstance(data, HeaderType.ParallaxImage);
                break;
            case Tagging:
                fragment = ContentPresenterHostFragment.newInstance(data, HeaderType.ToolbarOnly);
                break;
            case SignIn:
            case Profile:
                // SignIn and Profile use ParallaxImage only when the feature options are visible,
                // and ToolbarOnly otherwise.
                if (featureProvider.getFeatureOptions().isVisible()) {
                    fragment = ContentPresenterHostFragment.newInstance(data, HeaderType.ParallaxImage);
                } else {
                    fragment = ContentPresenterHostFragment.newInstance(data, HeaderType.ToolbarOnly);
                }
                break;
            default:
                // Any other type gets null, and nothing is shown.
                fragment = null;
        }

        if (fragment != null) {
            proxy.showFragment(fragment, animate, shouldShowMenuIcon);
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        proxy.startActivity(intent);
    }

    private void openCustomGroupFor(Bundle data) {
        // Reads the group under "custom_group"; if it is missing, IllegalArgumentException is
        // thrown before any dialog appears.
        CustomGroup group = data.getParcelable("custom_group");

        if (group == null) {
            throw new IllegalArgumentException("Must provide a Custom Group");
        }

        // Shown before the request; NavMenuCustomGroupCallback hides it on both success and
        // failure.
        proxy.showProgressDialog();
        // The entity is requested by the group's uid. The callback keeps data so it can add the
        // loaded entity before opening.
        entityRequester.loadStory(group.getUid(), new NavMenuCustomGroupCallback(this, data));
    }
}
