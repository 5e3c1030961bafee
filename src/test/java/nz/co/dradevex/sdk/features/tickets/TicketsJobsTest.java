/*
 * Runs with TicketsProductApp, which turns on Ticketing and adds ticket modules to the profile
 * section, and with native graphics so bitmaps hold real pixels. profile() signs in and builds the
 * profile screen from the intent the sign-in started. card() waits for a session's name to appear
 * and returns the card that holds it. One test checks the quantities and redeemed overlays of two
 * cards. The other taps a card, builds the session tickets screen from the started intent, checks
 * its header, and decodes the first ticket's QR image with ZXing.
 */
package nz.co.dradevex.sdk.features.tickets;

import static nz.co.dradevex.sdk.features.Screens.find;
import static nz.co.dradevex.sdk.features.Screens.idle;
import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static nz.co.dradevex.sdk.features.Screens.openSignIn;
import static nz.co.dradevex.sdk.features.Screens.shownText;
import static nz.co.dradevex.sdk.features.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.function.Predicate;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.ticketing.providers.model.EventSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/**
 * The visitor's tickets, in a product that turns Ticketing on (TicketsProductApp): after signing in, the profile
 * lists the ticket sessions from the stand-in server; a tap on one opens its tickets under a "Tickets" header, and
 * each ticket page shows the ticket's QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TicketsProductApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketsJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    /**
     * Polls the view tree: one find, then up to 100 rounds of idle(1) followed by find, stopping
     * at the first match; after 101 misses it returns null, which callers then assert against.
     */
    private static View await(View root, Predicate<View> match) throws InterruptedException {
        View found = find(root, match);
        // The loop checks found == null first, so a match on the first look needs no idling.
        for (int i = 0; i < 100 && found == null; i++) {
            idle(1);
            found = find(root, match);
        }
        return found;
    }

    /** Signs in and opens the profile the sign-in screen opens. */
    private static ContentPresenterActivity profile() throws InterruptedException {
        // The sign-in has to start the Profile fragment before the profile screen is built from
        // its intent.
        Intent next = signIn(openSignIn(), "visitor@example.com", "seattle42");
        assertEquals(FragmentType.Profile, next.getSerializableExtra("fragment_type"));
        // Robolectric does not launch the started activity, so the intent is replayed into a new
        // ContentPresenterActivity.
        ContentPresenterActivity profile = Robolectric.buildActivity(ContentPresenterActivity.class, next).setup().get();
        // Lets the profile's loads run before the cards are searched for.
        idle(5);
        return profile;
    }

    /** The card of the session with the given name in the profile's ticket list. */
    private static View card(ContentPresenterActivity profile, String name) throws InterruptedException {
        View root = profile.getWindow().getDecorView();
        // Matching on both the shown text and the name view's id keeps other views with the same
        // text from matching.
        View title = await(root, shownText(name).and(v -> v.getId() == ViewIds.module_profile_tickets_ticket_name));
        assertNotNull("no card for " + name, title);
        // The card is taken to be the title's direct parent; the id check below fails if the name
        // view sits deeper in the layout.
        View card = (View) title.getParent();
        assertEquals(ViewIds.module_profile_tickets_root, card.getId());
        return card;
    }

    @Test
    public void theProfileListsTheTicketSessions() throws Exception {
        ContentPresenterActivity profile = profile();
        View aquarium = card(profile, "Aquarium Entry");
        View wheel = card(profile, "Great Wheel Ride");
        View root = profile.getWindow().getDecorView();
        assertNotNull(find(root, shownText("Upcoming")));
        // The quantity view shows the count after a "Tickets: " prefix; the aquarium session has 2
        // tickets and the wheel ride has 1.
        assertEquals("Tickets: 2", ((TextView) aquarium.findViewById(ViewIds.module_profile_tickets_ticket_quantity)).getText().toString());
        assertEquals("Tickets: 1", ((TextView) wheel.findViewById(ViewIds.module_profile_tickets_ticket_quantity)).getText().toString());
        // The wheel ride's one ticket is redeemed, the aquarium's are not.
        assertEquals(View.VISIBLE, wheel.findViewById(ViewIds.redeemed_overlay).getVisibility());
        // GONE, not INVISIBLE: an unredeemed card takes no space for the overlay.
        assertEquals(View.GONE, aquarium.findViewById(ViewIds.redeemed_overlay).getVisibility());
    }

    @Test
    public void aSessionOpensItsTicketsUnderTheTicketsHeaderWithEachTicketsQrCode() throws Exception {
        ContentPresenterActivity profile = profile();
        card(profile, "Aquarium Entry").performClick();
        // The card click starts the session tickets screen, and the session travels as an
        // EventSession parcelable under "Event.Session".
        Intent open = nextStarted(profile);
        assertNotNull(open);
        assertEquals(FragmentType.SessionTickets, open.getSerializableExtra("fragment_type"));
        assertEquals("ses-1", open.<EventSession>getParcelableExtra("Event.Session").getId());

        // The captured intent is replayed into a new activity, as with the profile.
        ContentPresenterActivity tickets = Robolectric.buildActivity(ContentPresenterActivity.class, open).setup().get();
        idle(5);
        // The header that the session's tickets screen sets up shows its title.
        View header = tickets.findViewById(ViewIds.header_view);
        assertNotNull(header);
        TextView title = (TextView) header.findViewById(ViewIds.main_title_text);
        assertNotNull("the header holds no title view", title);
        assertEquals("Tickets", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        // This screen shows the title with the tab bar hidden.
        assertEquals(View.GONE, header.findViewById(ViewIds.tab_bar).getVisibility());

        // The first ticket's page: name, position, and its QR code, fetched from the server.
        View page = await(tickets.getWindow().getDecorView(), shownText("1/2").and(v -> v.getId() == ViewIds.ticket_position));
        assertNotNull(page);
        // The page is taken as the parent of the position view, and its name and image views are
        // looked up from there.
        View ticket = (View) page.getParent();
        assertEquals("Aquarium Entry", ((TextView) ticket.findViewById(ViewIds.module_profile_tickets_ticket_name)).getText().toString());
        assertEquals(View.GONE, ticket.findViewById(ViewIds.redeemed_label).getVisibility());
        ImageView image = (ImageView) ticket.findViewById(ViewIds.single_ticket_expanded_ticket_image);
        // The QR image loads in the background, so this polls up to 100 idle rounds until the view
        // has a drawable; if it never gets one, qrText's assertNotNull fails.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            idle(1);
        }
        // The progress bar is hidden once the image has loaded.
        assertEquals(View.GONE, ticket.findViewById(ViewIds.single_ticket_expanded_ticket_image_progress_bar).getVisibility());
        // The decoded QR text must match the ticket's expected payload exactly.
        assertEquals("TICKET:1001:ses-1", qrText(image.getDrawable()));
    }

    /** The text of the QR code the drawable shows. */
    private static String qrText(Drawable drawable) throws Exception {
        // A null drawable means the image never arrived, and is reported before any cast.
        assertNotNull("no QR image", drawable);
        // Glide shows its bitmap drawable inside a SquaringDrawable.
        Bitmap bitmap = ((GlideBitmapDrawable) drawable.getCurrent()).getBitmap();
        // Requires at least 100 pixels in each dimension before decoding is tried.
        assertTrue(bitmap.getWidth() >= 100 && bitmap.getHeight() >= 100);
        // One ARGB int for each pixel; getPixels fills the array row by row, using the width as
        // the stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the ARGB ints into luminance, HybridBinarizer thresholds it,
        // and QRCodeReader.decode throws if it finds no code.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
