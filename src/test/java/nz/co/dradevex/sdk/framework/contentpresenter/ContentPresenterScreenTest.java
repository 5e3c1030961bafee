/*
 * Opens ContentPresenterActivity on entities the server serves and drives its views the way a user
 * would: header and tabs, scrolling, rows, the favourite button, back, the lightbox, tour stops, a
 * menu group, pull to refresh and tags. Each test builds the launch intent with
 * ContentScreens.intent(load(path)), opens it, then either reads views or checks the intent that a
 * click returns. ContentScreens.pump runs after each action, before asserting, with a larger count
 * for the lightbox image and the refresh.
 */
package nz.co.dradevex.sdk.framework.contentpresenter;

import static nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens.click;
import static nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens.load;
import static nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens.open;
import static nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import nz.co.dradevex.sdk.DrawableIds2;
import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.activities.SingleImageFullScreenActivity;
import nz.co.dradevex.sdk.features.Screens;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.entity.Entity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The content screen of an entity: header, tabs, menu, favourite, lightbox, lists and tour stops. */
@RunWith(RobolectricTestRunner.class)
public class ContentPresenterScreenTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void organizationShowsItsHeaderAndTabsFromTheServer() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("organization/org-waterfront")));
        assertEquals("Seattle Waterfront", ((TextView) a.findViewById(R.id.main_title_text)).getText().toString());
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_bar);
        // Two tabs, the second labelled "Stories".
        assertEquals(2, tabs.getTabCount());
        assertEquals("Stories", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void scrollingTheContentMovesTheToolbarUp() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("organization/org-waterfront")));
        ListView list = (ListView) a.findViewById(R.id.content_presenter_listview);
        // Puts row 1 300 px above the list's top, so the content has scrolled; after pumping, the
        // toolbar must have moved up, giving a negative translation.
        list.setSelectionFromTop(1, -300);
        ContentScreens.pump(2);
        assertTrue(a.findViewById(R.id.toolbar).getTranslationY() < 0);
    }

    @Test
    public void storiesTabRowOpensTheExhibit() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("organization/org-waterfront")));
        // Clicking the story row's container must open another content screen carrying that
        // exhibit as its "entity" extra.
        Intent exhibit = click(a, row(a, "story").findViewById(R.id.module_entity_container));
        assertEquals(ContentPresenterActivity.class.getName(), exhibit.getComponent().getClassName());
        assertEquals("ex-highlights", ((Entity) exhibit.getParcelableExtra("entity")).getUid());
    }

    @Test
    public void favouriteButtonTogglesTheFavourite() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("story/st-aquarium")));
        ImageView fab = (ImageView) a.findViewById(R.id.floating_action_button);
        // Two clicks toggle the like state, checked then unchecked; the Robolectric shadow reports
        // which drawable resource each icon was made from.
        fab.performClick();
        ContentScreens.pump(2);
        assertEquals(DrawableIds2.ic_entity_like_checked, shadowOf(fab.getDrawable()).getCreatedFromResId());
        fab.performClick();
        ContentScreens.pump(2);
        assertEquals(DrawableIds2.ic_entity_like_unchecked, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backHidesTheFavouriteButtonAndCloses() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("story/st-aquarium")));
        // Back must both finish the screen and hide the favourite button.
        a.onBackPressed();
        ContentScreens.pump(2);
        assertTrue(a.isFinishing());
        assertEquals(View.GONE, a.findViewById(R.id.floating_action_button).getVisibility());
    }

    @Test
    public void toolbarBackArrowClosesTheScreen() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("story/st-aquarium")));
        // The toolbar's back arrow is its ImageButton child, found by type because it has no id
        // here.
        Screens.find(a.findViewById(R.id.toolbar), v -> v instanceof ImageButton).performClick();
        ContentScreens.pump(2);
        assertTrue(a.isFinishing());
    }

    @Test
    public void headerImageOpensTheLightbox() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("story/st-aquarium")));
        // The header image opens the lightbox with the entity uid as "entity_id"; the lightbox is
        // then started itself and pumped so its image can load.
        Intent lightbox = click(a, a.findViewById(R.id.image_container));
        assertEquals(SingleImageFullScreenActivity.class.getName(), lightbox.getComponent().getClassName());
        assertEquals("st-aquarium", lightbox.getStringExtra("entity_id"));
        SingleImageFullScreenActivity full = Robolectric.buildActivity(SingleImageFullScreenActivity.class, lightbox).setup().get();
        ContentScreens.pump(3);
        assertTrue(((ImageView) full.findViewById(R.id.module_image_full_screen_image)).getDrawable() != null);
    }

    @Test
    public void tourStopRowOpensTheStopAndNextMovesOn() {
        ContentPresenterActivity a = open(ContentScreens.intent(load("exhibit/ex-walk")));
        // A tour stop row opens a content screen marked "TourStop"; in that screen, next finishes
        // the current stop and opens position 1 with the second stop's entity.
        Intent stop = click(a, row(a, "tour_story").findViewById(R.id.module_tour_story_container));
        assertEquals("TourStop", String.valueOf(stop.getSerializableExtra("fragment_type")));
        ContentPresenterActivity first = open(stop);
        Intent next = click(first, first.findViewById(R.id.tour_next_container));
        assertTrue(first.isFinishing());
        assertEquals(1, next.getIntExtra("current_tour_pos", -1));
        assertEquals("st-walk-2", ((Entity) next.getParcelableExtra("entity")).getUid());
    }

    @Test
    public void toursMenuGroupListsTheToursOfTheOrganization() {
        // The tours group comes from the feature provider's menu and is passed with the override
        // and reveal extras, the way a menu entry would open it.
        CustomGroup tours = SdkApplication.getComponent().getFeatureProvider().getCustomMenu().getCustomGroups().get("tours");
        Intent intent = ContentScreens.intent(load("story/tours")).putExtra("custom_group", tours)
                .putExtra("custom_group_override", true).putExtra("header_reveal_effect", true);
        ContentPresenterActivity a = open(intent);
        Intent tour = click(a, row(a, "tour_list").findViewById(R.id.module_tour_container));
        assertEquals("ex-walk", ((Entity) tour.getParcelableExtra("entity")).getUid());
    }

    @Test
    public void pullToRefreshReloadsTheTab() throws Exception {
        ContentPresenterActivity a = open(ContentScreens.intent(load("story/st-aquarium")));
        ListView list = (ListView) a.findViewById(R.id.content_presenter_listview);
        Object before = list.getAdapter().getItem(1);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it directly stands for the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.content_presenter_host_swipe_refresh))).onRefresh();
        ContentScreens.pump(10);
        // Row 1 must be a new object after the refresh, yet still a "text" module, so the tab was
        // reloaded rather than left as it was.
        assertNotSame(before, list.getAdapter().getItem(1));
        assertEquals("text", ((Module) list.getAdapter().getItem(1)).getType());
    }

    @Test
    public void tagScreenListsTheTaggedEntities() {
        ContentPresenterActivity story = open(ContentScreens.intent(load("story/st-aquarium")));
        TextView tags = (TextView) row(story, "tagging").findViewById(R.id.module_tagging_text);
        ((android.text.Spanned) tags.getText()).getSpans(0, tags.length(), android.text.style.ClickableSpan.class)[0].onClick(tags);
        ContentScreens.pump(2);
        ContentPresenterActivity a = open(shadowOf(story).getNextStartedActivity());
        Intent entity = click(a, row(a, "tagging_list").findViewById(R.id.tagging_list_item_container));
        assertEquals(ContentPresenterActivity.class.getName(), entity.getComponent().getClassName());
    }
}
