/*
 * Runs one content screen. bindView stores the view proxy, the argument bundle and the entity
 * parcelled in that bundle. buildHeaderAndTabs then turns them into a header bundle and a list of
 * tab fragments, which it hands to the ContentPresenterView. Header text and image come from the
 * entity when there is one, otherwise from the fragment type (sign-in, profile or tag list). User
 * actions such as favouriting, sharing, going home, settings, the map or a full-screen image
 * become intents or event-bus posts. resume and pause subscribe and unsubscribe the presenter, so
 * its two @Subscribe handlers react only between those calls.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.AnimationResources;
import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.DrawableIds2;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.activities.SingleImageFullScreenActivity;
import nz.co.dradevex.sdk.features.modulelist.ModuleListFragment;
import nz.co.dradevex.sdk.features.modulelist.ProfileWelcomeFragment;
import nz.co.dradevex.sdk.features.navmenu.events.DismissEvent;
import nz.co.dradevex.sdk.features.navmenu.events.DismissType;
import nz.co.dradevex.sdk.features.navmenu.events.MenuItemEvent;
import nz.co.dradevex.sdk.features.navmenu.events.MenuItemType;
import nz.co.dradevex.sdk.features.register.view.RegisterFragment;
import nz.co.dradevex.sdk.features.setting.SettingActivity;
import nz.co.dradevex.sdk.features.signin.ui.SignInFragment;
import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TabListBuilder;
import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TourStopVisibility;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.FavouriteState;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderArgs;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.ui.HighlightsFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.ui.TagListFragment;
import nz.co.dradevex.sdk.framework.eventbus.events.CountEvent;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.model.ModuleKind;
import nz.co.dradevex.sdk.framework.features.model.TicketingDisplayMode;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.entity.EntityLinks;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.navigation.NavigationItem;
import nz.co.dradevex.sdk.ui.CommonUtils;
import nz.co.dradevex.sdk.ui.ResourceUtils;

import org.greenrobot.eventbus.Subscribe;

public class ContentPresenterImpl extends ProxyHolder<ContentPresenterView> implements EventListener {

    /**
     * Package-visible so TagClickAdapter can build its intent from the same context.
     */
    final Context context;
    private final FavouriteRepository favourites;
    private final ResourceProvider strings;
    private final ColorProvider resources;
    private final PresenterHost presenterHost;
    private final Logger logger;
    private final EventBusApi eventBus;
    private final FeatureProvider features;
    private final Analytics analytics;
    private final TagSpanFormatter tagSpanner;

    /**
     * Set by setCurrentPosition and sent in the CountEvent from postTourStopEvent; stays 0 until
     * first set.
     */
    private int tourPosition;

    /**
     * Filled by bindView and read by the header, favourite, share, image and tour methods, so
     * bindView must run before any of them.
     */
    private Bundle arguments;
    /**
     * Null when the bundle holds no "entity" parcel, which makes buildHeaderAndTabs pick the
     * header by fragment type instead.
     */
    private Entity entity;

    public ContentPresenterImpl(
            Context context,
            EventBusApi eventBus,
            ResourceProvider strings,
            Analytics analytics,
            FeatureProvider features,
            FavouriteRepository favourites,
            PresenterHost presenterHost,
            Logger logger,
            ColorProvider resources,
            TagSpanFormatter tagSpanner) {

        super(ContentPresenterView.class, strings);

        this.context = context;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.features = features;
        this.favourites = favourites;
        this.presenterHost = presenterHost;
        this.strings = strings;
        this.logger = logger;
        this.resources = resources;
        this.tagSpanner = tagSpanner;
    }

    /**
     * The bundle is kept by reference, not copied: buildHeaderAndTabs later writes the profile's
     * circular-image flag into this same object.
     */
    public void bindView(ContentPresenterView view, Bundle arguments) {
        setProxy(view);
        this.arguments = arguments;
        this.entity = arguments.getParcelable("entity");
    }

    /**
     * Only stores the position; it is not sent until postTourStopEvent, and the keyboard is hidden
     * on every call.
     */
    public void setCurrentPosition(int position) {
        this.tourPosition = position;
        proxy.hideKeyboard();
    }

    /**
     * Works in a fixed order: choose the header fields, record the screen, fill the header bundle,
     * build the fragments, then call setTabs before applyHeader. Throws when the arguments carry
     * no fragment type.
     */
    public void buildHeaderAndTabs() {
        FragmentType type = FragmentArgs.getFragmentType(arguments);
        if (type == null) {
            throw new IllegalArgumentException("Content presenter fragments must supply a fragment type");
        }

        Bundle headerBundle = new Bundle();
        HeaderArgs.setOwnerId(headerBundle, getKey());

        // Empty defaults, so a type with no case below still yields a header with empty image and
        // text.
        String image = "";
        String topText = "";
        String bottomText = "";
        String trackIdentifier = "";
        String title = "";

        if(entity != null) {
            // An entity named "Hall" with uid 42 is recorded as "Hall (42)".
            trackIdentifier = entity.getName() + " (" + entity.getUid() + ")";
            title = entity.getName();


            // The share item appears only when the Share feature is on, the entity is shareable
            // and DateTimeUtils.isEmpty reports a non-empty share link.
            if (features.isFeatureEnabled(FeatureFlag.Share)) {
                Entity entity = this.entity;
                if (entity.getShareable() && !DateTimeUtils.isEmpty(entity.getShareLink())) {
                    proxy.showShareMenuItem();
                }
            }

            // Uses the artist from the other-groups attributes when both levels are present.
            // Otherwise it uses a fixed label for an entity named "Architecture", or empty text
            // for any other name.
            topText = (entity.getAttributes() != null) && (entity.getAttributes().getOtherGroups() != null) ? entity.getAttributes().getOtherGroups().getArtist(): entity.getName().equals("Architecture") ? "Sample Museum" : "";



            image = entity.getLowCover();
            bottomText = entity.getTourStopInfoText();
            // May replace the plain title with clickable tag spans; see addTagsToDescription.
            addTagsToDescription();
        }else {
            switch (type) {
                case SignIn:
                    image = ResourceUtils.getResourceUri(DrawableIds2.activity_sign_in_header_image);
                    title = strings.getString(StringIds.activity_sign_in_title_text);
                    topText = strings.getString(StringIds.activity_sign_in_super_title_text);
                    trackIdentifier = "SignIn";

                    // The sign-in screen turns pull-to-refresh off.
                    proxy.setRefreshEnabled(false);

                    break;
                case Profile:
                    image = presenterHost.getProfileImageUrl();
                    title = presenterHost.getFirstName() + " " + presenterHost.getLastName();
                    topText = strings.getString(StringIds.activity_sign_in_title_text);
                    trackIdentifier = "ProfileScreen";
                    // This goes into arguments, not headerBundle, so that the read of
                    // "header_circular_image" further down turns the circular image on. It must
                    // stay before that read.
                    arguments.putBoolean("header_circular_image", true);
                    HeaderArgs.setImageScrimDisabled(headerBundle, true);

                    proxy.setNavIcons(resources.getColor(ColorResources.nav_bar_icon_end), resources.getColor(ColorResources.nav_bar_icon_end));
                    proxy.showSettingsMenuItem();
                    break;
                case Tagging:
                    // Requires a "tag" parcel in the arguments. This screen is recorded twice: as
                    // "TagsList_" plus the unformatted name here, and as "TaggingList" below.
                    Tag tag = arguments.getParcelable("tag");
                    title = tag.getFormattedName();
                    analytics.trackScreen("TagsList_" + tag.getUnformattedName());
                    HeaderArgs.setToolbarColor(headerBundle, resources.getColor(ColorResources.theme_primary));
                    HeaderArgs.setMainTitleColor(headerBundle, resources.getColor(ColorResources.white));
                    proxy.setNavIcons(resources.getColor(ColorResources.nav_bar_icon_start), resources.getColor(ColorResources.nav_bar_icon_start));
                    trackIdentifier = "TaggingList";
                    break;
                default:
                    // Any other type without an entity is only logged; the header keeps its empty
                    // defaults.
                    logger.warn("Unknown type=" + type);
                    break;
            }
        }

        // The identifier is empty when the type fell through to the warning above.
        analytics.trackScreen(trackIdentifier);

        // The home item is offered on every screen except the profile, and only when the
        // HomeButton feature is on.
        if (features.isFeatureEnabled(FeatureFlag.HomeButton) && type != FragmentType.Profile) {
            proxy.showHomeMenuItem();
        }

        // The transition name is applied only when the key exists; a stored null becomes an empty
        // string.
        if(arguments.containsKey("shared_element_transition_name")) {
            proxy.setImageTransitionName(DateTimeUtils.nullToEmpty(arguments.getString("shared_element_transition_name")));
        }

        // Each header flag is false when its key is absent from the arguments.
        HeaderArgs.setSlideEffect(headerBundle, arguments.getBoolean("header_slide_effect_disabled", false));
        HeaderArgs.setCircularImage(headerBundle, arguments.getBoolean("header_circular_image", false));
        HeaderArgs.setRevealEffect(headerBundle, arguments.getBoolean("header_reveal_effect", false));
        // Aspect-ratio preservation can only come from an entity; screens built from the type
        // alone never preserve it.
        HeaderArgs.setPreserveImageAspectRatio(headerBundle, entity != null && entity.shouldPreserveOriginalImage());
        HeaderArgs.setImageUrl(headerBundle, image);
        HeaderArgs.setTitle(headerBundle, title);
        HeaderArgs.setTopTitle(headerBundle, topText);
        HeaderArgs.setTourStopInfoText(headerBundle, bottomText);
        HeaderArgs.setTourStopShowPrevious(headerBundle, arguments.getBoolean("show_prev_button", false));
        HeaderArgs.setTourStopShowNext(headerBundle, arguments.getBoolean("show_next_button", false));
        // The heart is ON or OFF when the repository allows favouriting this entity, and HIDE
        // otherwise or when there is no entity. refreshFavouriteHeader repeats the same rule.
        if(entity != null && favourites.canFavourite(entity)) {
            boolean isFavourite = favourites.isFavourite(entity.getUid());
            HeaderArgs.setFavouriteState(headerBundle, isFavourite ? FavouriteState.ON : FavouriteState.OFF);
        }else {
            HeaderArgs.setFavouriteState(headerBundle, FavouriteState.HIDE);
        }

        // Image clicks are enabled only when the entity has its lightbox on; otherwise the flag is
        // left unset.
        if (entity != null && entity.lightBoxEnabled()) {
            HeaderArgs.setEnableImageClick(headerBundle, true);
        }

        // set if using a blurred entity background
        if (entity != null && features.isFeatureEnabled(FeatureFlag.BlurredEntityBackground)) {
            // With no links object the parent background is used, otherwise the links' background
            // image. Nothing is shown when the chosen URL is empty.
            EntityLinks links = entity.getLinks();
            String imageUrl;

            if (links == null) {
                imageUrl = entity.getParentBackground();
            } else {
                imageUrl = links.getImageBackground();
            }

            if (!DateTimeUtils.isEmpty(imageUrl)) {
                proxy.showBackgroundImage(imageUrl);
            }

        }

        List<BaseContentPresenterFragment> fragments = new ArrayList<>();
        List<String> tabs = new ArrayList<>();
        // Fixed-type screens keep tab 0 and Standard visibility; only the builder branch changes
        // them.
        int defaultTab = 0;
        TourStopVisibility tourStopType = TourStopVisibility.Standard;

        switch (type) {
            default:
                // Handles every type without its own case below, for example Entity or TourStop.
                // tabs and fragments grow in step, and each fragment gets its running index 0, 1,
                // 2 and so on.
                TabListBuilder builder = new TabListBuilder(entity, arguments);
                int i = 0;
                for (NavigationItem tab : builder.getTabs()) {
                    tabs.add(tab.getTitle());
                    fragments.add(builder.createFragment(tab, i++));
                }
                defaultTab = builder.getDefaultTab();
                tourStopType = builder.isTourStop() ? TourStopVisibility.TourStop : TourStopVisibility.Standard;
                break;
            case SignIn:
                fragments.add(SignInFragment.newInstance(arguments));
                tabs.add(strings.getString(StringIds.tab_name_sign_in));

                // The register tab is added after sign-in only when registration is enabled,
                // giving one or two fragments.
                if (features.getFeatureOptions().isRegistrationEnabled()) {
                    fragments.add(RegisterFragment.newInstance(arguments));
                    tabs.add(strings.getString(StringIds.tab_name_register));
                }
                break;
            case Profile:
                // Adds one fragment per configured module kind, in configured order, but no tab
                // titles. Unknown kinds are logged and skipped.
                for (ModuleKind kind : features.getFeatureOptions().getTypes()) {
                    if (kind == ModuleKind.Ticket) {
                        fragments.add(ModuleListFragment.newInstance(arguments));
                    } else if (kind == ModuleKind.StaticPage) {
                        fragments.add(ProfileWelcomeFragment.newInstance(arguments));
                    } else {
                        logger.warn("Unknown tab=" + kind);
                    }
                }
                break;
            case Tagging:
                fragments.add(TagListFragment.newInstance(arguments));
                break;
            case Highlights:
                // The map menu item appears only when the highlights empty state is enabled.
                if(features.getHighlights().isEmptyStateEnabled()) {
                    proxy.showMapMenuItem();
                }
                fragments.add(HighlightsFragment.newInstance(arguments));
                break;
        }

        // The tab bar shows for a tour stop or for two or more fragments, otherwise it is hidden.
        // For example, sign-in without registration has one fragment and gives Hidden, while with
        // registration it gives Standard.
        HeaderArgs.setTabBarDisplayType(headerBundle, tourStopType == TourStopVisibility.TourStop || fragments.size() > 1 ? tourStopType : TourStopVisibility.Hidden);

        // Tabs are installed before the header bundle is applied.
        proxy.setTabs(tabs, fragments, defaultTab);

        proxy.applyHeader(headerBundle);
    }

    /**
     * Runs from buildHeaderAndTabs and again on resume. It is skipped when tagging shows as a module,
     * there is no entity, or the entity has no tags.
     */
    private void addTagsToDescription() {
        if (entity != null && features.isFeatureEnabled(FeatureFlag.Tagging)
                && features.getTagging() != TicketingDisplayMode.ShowAsModule) {

            ArrayList<Tag> tags = entity.getTags();
            if (tags != null && !tags.isEmpty()) {

                SpannableStringBuilder tagBuilder = tagSpanner.formatTags(
                        tags,
                        new TagClickAdapter(this),
                        resources.getColor(ColorResources.module_tagging_normal_color),
                        resources.getColor(ColorResources.module_tagging_pressed_color)
                );

                proxy.setStyledTitle(tagBuilder);
            }
        }
    }

    public void openFullScreenImage() {
        // Requires a non-null entity with non-null attributes. The transition name is the fixed
        // prefix followed by the entity name.
        proxy.setImageTransitionName("entity_image_transition" + entity.getName());

        // Launch single image full screen activity
        Intent lightboxIntent = new Intent(context, SingleImageFullScreenActivity.class);
        lightboxIntent.putExtra("image_url", entity.getLowCover());
        lightboxIntent.putExtra("image_caption", entity.getAttributes().getImageCoverCaption());
        lightboxIntent.putExtra("entity_name", entity.getName());
        lightboxIntent.putExtra("entity_id", entity.getUid());
        proxy.startActivity(lightboxIntent);
    }

    public void toggleFavourite() {
        // Requires a bound entity because its uid is read directly. It flips the stored state,
        // then redraws only the heart icon.
        if (favourites.isFavourite(entity.getUid())) {
            favourites.removeFavourite(entity.getUid());
        } else {
            favourites.addFavourite(entity.getUid(), entity.getName());
        }
        refreshFavouriteHeader();
    }

    /**
     * Sends a bundle holding only the favourite state through setHeaderStyle, not a full header
     * rebuild. Does nothing when there is no entity.
     */
    private void refreshFavouriteHeader() {
        if (entity != null) {
            // Update the favourite icon
            Bundle headerBundle = new Bundle();
            if (favourites.canFavourite(entity)) {
                boolean isFavourite = favourites.isFavourite(entity.getUid());
                HeaderArgs.setFavouriteState(headerBundle, isFavourite ? FavouriteState.ON : FavouriteState.OFF);
            } else {
                HeaderArgs.setFavouriteState(headerBundle, FavouriteState.HIDE);
            }
            proxy.setHeaderStyle(headerBundle);
        }
    }

    public void openHome() {
        // SINGLE_TOP with CLEAR_TOP reuses an existing launcher instance and drops the screens
        // above it. This screen is then finished.
        Intent intent = new Intent(context, features.getCustomLauncher().getActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        proxy.startActivity(intent);

        // Close this activity
        proxy.finish();
    }

    /**
     * Shares only the entity's link as plain text; requires a bound entity.
     */
    public void shareEntity() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, entity.getShareLink());
        sendIntent.setType("text/plain");
        proxy.startActivity(sendIntent);
    }

    public void openSettings() {
        Intent intent = new Intent(context, SettingActivity.class);
        // Request code 1 is the one that onActivityResult checks.
        proxy.startActivityForResult(intent, 1);
    }

    public void postTourStopEvent() {
        // Stops the refresh indicator before posting the stored tour position under this
        // presenter's key.
        proxy.stopRefreshing();
        eventBus.post(new CountEvent(getKey(), tourPosition));
    }

    public void openMap() {
        Bundle args = new Bundle();
        // Asks the navigation menu to open the map as if it were selected as a menu item; the
        // event carries no item of its own.
        args.putSerializable("fragment_type", FragmentType.Map);
        args.putBoolean("is_menu_item", true);
        eventBus.post(new MenuItemEvent(null, MenuItemType.MapListItemSelected, args));
    }

    public void registerEventBus() {
        eventBus.subscribe(this);
    }

    public void unregisterEventBus() {
        eventBus.unsubscribe(this);
    }

    /**
     * Re-subscribes, then rebuilds the heart icon and tag title from current repository and entity
     * state.
     */
    public void resume() {
        registerEventBus();
        refreshFavouriteHeader();
        addTagsToDescription();
    }

    public void pause() {
        unregisterEventBus();
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // -1 is Activity.RESULT_OK, so this screen closes only when settings, opened with code 1,
        // returns OK.
        if (requestCode == 1 && resultCode == -1) {
            proxy.finish();
        }
    }

    public void cancelLoading() {
        // Tells listeners, keyed by this presenter, that the user cancelled the loading dialog.
        eventBus.post(new DismissEvent(getKey(), DismissType.LoadingDialogCancelled));
    }

    public boolean isCoverImageHidden() {
        // False whenever no entity is bound.
        return entity != null && entity.shouldHideCoverImage();
    }

    @Subscribe
    public void onEvent(DismissEvent event) {
        // Only a back-button dismissal is handled, by hiding the floating action; other dismiss
        // types are ignored.
        switch (event.getDismissType()) {
            case BackButtonPress:
                proxy.hideFloatingAction();
                break;
        }
    }

    @Subscribe
    public void onEvent(nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.NavigationItem event) {
        // Start next activity with slide-in animation
        @SuppressWarnings("unchecked")
        ArrayList<Entity> entities = arguments.getParcelableArrayList("all_tour_stops");

        // Tour navigation needs the full stop list in the arguments to pick the next entity.
        if (entities == null) {
            throw new IllegalArgumentException("Must provide a list of tours");
        }

        // With 5 stops and the current position 2, forward gives 3 and back gives 1. Any other
        // direction leaves the offset at 0 with no options, so stop 0 opens without the custom
        // animation.
        int currentPos = arguments.getInt("current_tour_pos", 0);
        int newOffset = 0;
        Intent intent = new Intent(context, ContentPresenterActivity.class);
        intent.putExtra("fragment_type", FragmentType.TourStop);
        intent.putExtra("all_tour_stops", entities);
        ActivityOptions options = null;

        // The replacement tour stop opens with the header slide effect disabled.
        intent.putExtra("header_slide_effect_disabled", true);

        switch (event.getDirection()) {
            case ForwardNavigation:
                newOffset = currentPos + 1;
                intent.putExtra("current_tour_pos", newOffset);
                options = ActivityOptions.makeCustomAnimation(
                        context,
                        AnimationResources.tour_slide_in_from_left,
                        AnimationResources.nothing
                );
                break;
            case BackNavigation:
                newOffset = currentPos - 1;
                intent.putExtra("current_tour_pos", newOffset);
                options = ActivityOptions.makeCustomAnimation(
                        context,
                        AnimationResources.tour_slide_in_from_right,
                        AnimationResources.nothing
                );
                break;
        }

        // For offset 3 of 5 stops, 2 >= 0 shows the previous button and 4 < 5 shows the next
        // button.
        if (newOffset - 1 >= 0) {
            intent.putExtra("show_prev_button", true);
        }
        if (newOffset + 1 < entities.size()) {
            intent.putExtra("show_next_button", true);
        }
        intent.putExtra("entity", entities.get(newOffset));
        // This screen finishes before the replacement is started.
        proxy.finish();

        // Starts with the slide animation only when CommonUtils.supportsJellyBean reports support
        // and a direction set the options.
        if (CommonUtils.supportsJellyBean() && options != null) {
            proxy.startActivityWithOptions(intent, options.toBundle());
        } else {
            proxy.startActivity(intent);
        }
    }
}
