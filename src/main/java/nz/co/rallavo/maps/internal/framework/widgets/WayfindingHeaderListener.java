package nz.co.rallavo.maps.internal.framework.widgets;

/**
 * Told when the close button of a {@link TKWayfindingHeaderView} is pressed.
 */
public interface WayfindingHeaderListener {
    void onCloseSelected();
}
