package nz.co.dradevex.sdk.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Indeterminate progress dialog that reports a user cancel to a {@link CancelCallback}.
 */
public class LoadingDialog extends ProgressDialog {

    private CancelCallback cancelCallback;

    public LoadingDialog(Context context) {
        super(context);
    }

    /** A spinner dialog with no text; the caller shows it. */
    public static LoadingDialog createIndeterminate(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    public void setCancelCallback(CancelCallback callback) {
        this.cancelCallback = callback;
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
            }
        });
    }
}
