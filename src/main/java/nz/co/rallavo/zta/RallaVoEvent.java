/*
 * Event kinds for RallaVoEventListener: a status change or a user data change.
 */
package nz.co.rallavo.zta;

public enum RallaVoEvent {
    STATUS,
    USERDATA
}
