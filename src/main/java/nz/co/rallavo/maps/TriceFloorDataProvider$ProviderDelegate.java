package nz.co.rallavo.maps;

/**
 * Gets one call per loaded image or room-info response, and failure notices.
 */
public interface TriceFloorDataProvider$ProviderDelegate {
    void floorDataLoaded(NativeFloorOptions options);
    void floorDataLoadFailed();
}
