package nz.co.rallavo.maps;

import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

/**
 * Told by a {@link RallaVoMapActivity} what the user did on the map.
 */
public interface RallaVoMapDelegate {
    void pointOfInterestMapMarkerSelected(RallaVoPointOfInterest pointOfInterest);

    void mapTapped(int x, int y);

    /**
     * @param storyUid the point's "story_uid" custom data, empty when it has none
     */
    void pointOfInterestPopupSelected(RallaVoPointOfInterest pointOfInterest, String storyUid);
}
