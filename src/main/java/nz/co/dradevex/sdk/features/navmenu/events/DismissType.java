/*
 * Kinds of dismissal a DismissEvent can report: a back press or a cancelled loading dialog.
 */
package nz.co.dradevex.sdk.features.navmenu.events;

public enum DismissType {
    BackButtonPress, LoadingDialogCancelled
}
