package nz.co.dradevex.sdk.views;

/**
 * Told when the user cancels a {@link LoadingDialog} (back press or outside tap).
 */
public interface CancelCallback {

    void onCancel();
}
