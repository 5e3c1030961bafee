package nz.co.rallavo.zta;

/**
 * Notified when the service reports a trigger added to a zone.
 */
public interface RallaVoManager$OnRemoteUpdateListener {
    void onTriggerAdded(RallaVoZone zone, RallaVoTrigger trigger);
}
