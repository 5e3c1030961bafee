/*
 * Declares a package-private class that has no fields or methods.
 */
package nz.co.dradevex.sdk.features.video.player;

class PlayerPresenterHelper {

}
