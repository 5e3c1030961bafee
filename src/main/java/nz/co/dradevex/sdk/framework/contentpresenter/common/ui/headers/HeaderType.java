package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

/**
 * Type of header to display.
 */
public enum HeaderType {
    /** A parallax scrolling image header with text overlay */
    ParallaxImage,
    /** A toolbar header with a text title and an icon */
    ToolbarOnly
}
