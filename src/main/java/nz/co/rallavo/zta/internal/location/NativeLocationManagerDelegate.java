/*
 * Passes geofence enter and exit callbacks to native methods, handing over the stored
 * nativePointer value and the geofence id unchanged on each call.
 */
package nz.co.rallavo.zta.internal.location;

public class NativeLocationManagerDelegate implements ILocationManagerDelegate {

    long nativePointer;

    public NativeLocationManagerDelegate(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    @Override
    public void onGeofenceEntered(long geofenceId) {
        nativeOnGeofenceEntered(nativePointer, geofenceId);
    }

    @Override
    public void onGeofenceExited(long geofenceId) {
        nativeOnGeofenceExited(nativePointer, geofenceId);
    }

    /**
     * Implemented in a native library; calling either method before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public native void nativeOnGeofenceEntered(long nativePointer, long geofenceId);

    public native void nativeOnGeofenceExited(long nativePointer, long geofenceId);
}
