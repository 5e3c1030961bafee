/*
 * Host activities implement this to receive previous and next chevron clicks from the image
 * fragment.
 */
package nz.co.dradevex.sdk.listeners;

public interface ImageFullScreenListener {

    void onPreviousClicked();

    void onNextClicked();

}
