/*
 * Forwards request outcomes to native code. It holds a native handle and passes it to a matching
 * native method from each of the three NetworkRequestDelegate callbacks.
 */
package nz.co.rallavo.shared.network.contracts;

public class NativeNetworkRequestDelegate implements NetworkRequestDelegate {
    private long nativeHandle;

    public NativeNetworkRequestDelegate(long handle) {
        nativeHandle = handle;
    }

    @Override
    public void onRequestComplete(int statusCode, String responseString) {
        // The handle is zeroed before the native call, so only the first outcome delivered to this
        // object carries the real handle. Any later call, on any of the three methods, passes 0.
        long handle = nativeHandle;
        nativeHandle = 0;
        nativeOnRequestComplete(handle, statusCode, responseString);
    }

    @Override
    public void onRequestFailed(int statusCode, String responseString) {
        long handle = nativeHandle;
        nativeHandle = 0;
        nativeOnRequestFailed(handle, statusCode, responseString);
    }

    @Override
    public void onConnectionFailed() {
        long handle = nativeHandle;
        nativeHandle = 0;
        nativeOnConnectionFailed(handle);
    }

    private native void nativeOnRequestComplete(long requestHandle, int statusCode, String responseString);
    private native void nativeOnRequestFailed(long requestHandle, int statusCode, String responseString);
    private native void nativeOnConnectionFailed(long requestHandle);
}
