/*
 * Read-only holder of four display booleans. isShowHeader, isShowModule and isShowBoth return the
 * fields moduleVisible, showActions and headerVisible respectively, and isEmptyStateEnabled
 * returns its own field.
 */
package nz.co.dradevex.sdk.framework.features.model;

public class VisibilityFlags {
    private boolean moduleVisible;
    private boolean showActions;
    private boolean headerVisible;
    private boolean emptyStateEnabled;

    public boolean isShowHeader() {
        return this.moduleVisible;
    }

    public boolean isShowModule() {
        return this.showActions;
    }

    public boolean isShowBoth() {
        return this.headerVisible;
    }

    public boolean isEmptyStateEnabled() {
        return this.emptyStateEnabled;
    }
}
