/*
 * Enumerates four run states: two transitional phases and two settled ones.
 */
package nz.co.rallavo.zta;

public enum RallaVoStatus {
    STARTING,
    STARTED,
    STOPPING,
    STOPPED
}
