/*
 * Passes connectivity callbacks to native code by calling a native method with the nativePointer
 * value given at construction, unchanged.
 */
package nz.co.rallavo.zta.internal.connectivity;

public class NativeConnectivityManagerDelegate implements IConnectivityManagerDelegate {

    long nativePointer;

    public NativeConnectivityManagerDelegate(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    @Override
    public void onConnectivityAvailable() {
        nativeOnConnectivityAvailable(nativePointer);
    }

    @Override
    public void onConnectivityUnavailable() {
        nativeOnConnectivityUnavailable(nativePointer);
    }

    /**
     * These methods are implemented in a native library; calling either one before that library is
     * loaded throws UnsatisfiedLinkError.
     */
    public native void nativeOnConnectivityAvailable(long nativePointer);

    public native void nativeOnConnectivityUnavailable(long nativePointer);
}
