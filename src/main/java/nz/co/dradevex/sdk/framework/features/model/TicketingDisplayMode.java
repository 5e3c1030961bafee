/*
 * Three ways ticketing can be shown: in the header, as a module, or both.
 */
package nz.co.dradevex.sdk.framework.features.model;

public enum TicketingDisplayMode {
    ShowInHeader,
    ShowAsModule,
    ShowBoth
}
