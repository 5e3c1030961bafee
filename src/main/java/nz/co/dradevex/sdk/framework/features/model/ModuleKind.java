/*
 * Lists the two module kinds a section can hold: tickets and static pages.
 */
package nz.co.dradevex.sdk.framework.features.model;

public enum ModuleKind {
    Ticket,
    StaticPage
}
