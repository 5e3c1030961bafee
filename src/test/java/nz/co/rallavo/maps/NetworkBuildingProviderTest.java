/*
 * Robolectric tests of the maps library's building provider. The first test initialises
 * RallaVoMaps and chains two requests to StandInServer, first the building briefs and then the
 * full building for the first brief, checking floors, markers and their types, and that the
 * provider returns the loaded building by uid. The second builds a NetworkBuildingProvider
 * directly with a network that answers from a new thread, and checks that the delegate is still
 * called on the main thread. Both share one result slot and the await poll that watches it.
 */
package nz.co.rallavo.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoBuildingBrief;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.maps.internal.building.providers.NetworkBuildingProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.threadutils.DefaultThreadUtilsProvider;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkBuildingProviderTest {

    /**
     * One slot shared with the anonymous delegates: null means no answer yet, a list or building
     * means success, and the string "failed" means failure.
     */
    private final Object[] result = new Object[1];

    /**
     * Polls up to 500 rounds of a 20 ms sleep plus a main-looper idle, about 10 s; on timeout it
     * returns with the slot still null, and the cast or assertion that follows fails.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void briefsAndBuildingWithFloorsAndMarkersLoadFromTheServer() throws Exception {
        StandInServer.ensureStarted();
        RallaVoMaps.init((Application) RuntimeEnvironment.getApplication(), RallaVoMaps.Config.newInstance());
        RallaVoBuildingProvider provider = RallaVoMaps.getBuildingProvider();

        provider.loadBuildingsBriefs(new RallaVoBuildingProvider.BuildingBriefsRequestDelegate() {
            @Override
            public void onSuccess(List<RallaVoBuildingBrief> buildingList) {
                result[0] = buildingList;
            }

            @Override
            public void onFailure() {
                result[0] = "failed";
            }
        });
        await();
        @SuppressWarnings("unchecked") List<RallaVoBuildingBrief> briefs = (List<RallaVoBuildingBrief>) result[0];
        assertEquals(1, briefs.size());
        assertEquals("Seattle Aquarium", briefs.get(0).getName());

        // Cleared before the second request, or await would return at once with the briefs still
        // in the slot.
        result[0] = null;
        provider.loadBuildingFromBrief(briefs.get(0), new RallaVoBuildingProvider.BuildingRequestDelegate() {
            @Override
            public void onSuccess(RallaVoBuilding building) {
                result[0] = building;
            }

            @Override
            public void onFailure() {
                result[0] = "failed";
            }
        });
        await();
        RallaVoBuilding building = (RallaVoBuilding) result[0];
        assertEquals(2, building.getFloors().size());
        // Index 1 is the floor at level 2, since the floors keep the order in which the server
        // lists them.
        RallaVoFloor second = building.getFloors().get(1);
        assertEquals(2, second.getLevel());
        assertEquals(400, second.getWidth());
        List<RallaVoPointOfInterest> markers = second.getPointsOfInterest();
        assertEquals(3, markers.size());
        RallaVoPointOfInterest dome = find(markers, "mk-dome");
        assertEquals("Underwater Dome", dome.getName());
        assertEquals(200, dome.getX());
        assertEquals(2, dome.getBuildingLevel());
        assertEquals("st-aquarium", dome.getCustomData().getCustomDataByKey("story_uid"));
        assertNotNull(dome.getIcon());
        assertEquals(RallaVoMarkerOptions.eMarkerType.POI, dome.getType());
        assertEquals(RallaVoMarkerOptions.eMarkerType.FEATURE, find(markers, "mk-cafe").getType());
        assertEquals(RallaVoMarkerOptions.eMarkerType.PORTAL, find(markers, "mk-stairs-2").getType());
        // Passes only if the provider keeps the loaded building under its uid after
        // loadBuildingFromBrief.
        assertEquals(building, provider.getBuildingWithUid("bld-aquarium"));
    }

    @Test
    public void aBuildingWithNoFloorsIsReportedOnTheMainThread() throws Exception {
        // Answers off the main thread, as the network provider does for these requests.
        NetworkRequestProvider network = (request, delegate) -> new Thread(() -> delegate.onRequestComplete(200,
                "{\"error\":false,\"output\":{\"building\":[{\"building_uid\":\"bld-empty\",\"floors\":[]}]}}")).start();
        Application app = RuntimeEnvironment.getApplication();
        // Built with a DefaultThreadUtilsProvider for the application; the test expects the
        // callback on the main thread even though the network lambda answers from its own thread
        // with status 200 and a building that has no floors.
        new NetworkBuildingProvider(network, new DefaultThreadUtilsProvider(app)).loadBuildingWithUid("bld-empty",
                new RallaVoBuildingProvider.BuildingRequestDelegate() {
                    @Override
                    public void onSuccess(RallaVoBuilding building) {
                        // Records the uid only when called on the main looper, and otherwise a
                        // label that makes the assertion below fail with a readable value.
                        result[0] = Looper.myLooper() == Looper.getMainLooper() ? building.getUid() : "off the main thread";
                    }

                    @Override
                    public void onFailure() {
                        result[0] = "failed";
                    }
                });
        await();
        assertEquals("bld-empty", result[0]);
    }

    /**
     * Linear search by uid; a missing uid raises an AssertionError naming it instead of returning
     * null.
     */
    private static RallaVoPointOfInterest find(List<RallaVoPointOfInterest> points, String uid) {
        for (RallaVoPointOfInterest point : points) {
            if (point.getUid().equals(uid)) {
                return point;
            }
        }
        throw new AssertionError("no marker " + uid);
    }
}
