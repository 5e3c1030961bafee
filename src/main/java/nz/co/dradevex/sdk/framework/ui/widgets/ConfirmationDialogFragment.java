/*
 * Builds an AlertDialog from strings stored in the fragment's arguments Bundle, so instances
 * should come from newInstance; setCallback attaches the listener for the positive button. Texts
 * and flags live in the arguments and so survive when the system recreates the fragment, but the
 * callback is a plain field and does not.
 */
package nz.co.dradevex.sdk.framework.ui.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Alert dialog with an optional title, a message and up to three buttons (a null text leaves that
 * button out). Tapping the positive button tells the {@link Callback}; any button closes it.
 */
public class ConfirmationDialogFragment extends DialogFragment {

    /** Told when the positive button is tapped. */
    public interface Callback {
        void onPositive();
    }

    /**
     * Null until setCallback is called, and null again after the fragment is recreated; the
     * positive button then only closes the dialog.
     */
    private Callback callback;

    public static ConfirmationDialogFragment newInstance(String title, String message, String positive,
                                                         String negative, String neutral, boolean cancelable) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positive);
        args.putString("negative", negative);
        args.putString("neutral", neutral);
        args.putBoolean("cancelable", cancelable);
        fragment.setArguments(args);
        // The same value is also stored in the arguments so onCreateDialog can apply it to the
        // builder.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setCancelable(args.getBoolean("cancelable"));
        // Each button is added only when its text is non-null; for example, newInstance(null,
        // "msg", "OK", null, null, true) gives a single OK button.
        if (args.getString("positive") != null) {
            builder.setPositiveButton(args.getString("positive"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onPositive();
                    }
                }
            });
        }
        if (args.getString("negative") != null) {
            // With a null listener, tapping the button only closes the dialog.
            builder.setNegativeButton(args.getString("negative"), null);
        }
        if (args.getString("neutral") != null) {
            builder.setNeutralButton(args.getString("neutral"), null);
        }
        return builder.create();
    }
}
