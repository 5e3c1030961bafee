/*
 * Wraps an edit text inflated from a layout and forwards three events to one listener: every text
 * change, the field gaining focus, and the search key on the soft keyboard, which also hides the
 * keyboard. clearFocus is overridden so that clearing the wrapper also drops the inner field's
 * focus and keyboard. When no listener is set, the events are dropped.
 */
package nz.co.rallavo.maps.internal.framework.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;
import nz.co.rallavo.maps.internal.mapscreen.ViewUtils;

/**
 * A search field that reports text changes, gaining focus, and the keyboard being dismissed with
 * its search key.
 */
public class TKSearchEditView extends FrameLayout {

    private EditText mEditText;
    /**
     * Optional; every callback checks it for null.
     */
    private SearchEditListener mListener;

    public TKSearchEditView(Context context) {
        super(context);
        init();
    }

    public TKSearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.tk_search_edit_view, this);
        mEditText = (EditText) findViewById(R.id.tk_edit_text_view);
        ViewUtils.setTypeface(mEditText, RallaVoInjectorHolder.getInstance().getTypefaceStore().getPrimaryTypeface());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    // Fires on every edit, including text set through setText, and passes the
                    // whole current text rather than just the changed range.
                    mListener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is reported; losing focus is not.
                if (hasFocus && mListener != null) {
                    mListener.onFocus();
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hiding the keyboard needs an activity, so in any other context the keyboard
                    // stays up, but the listener is still told.
                    if (getContext() instanceof Activity) {
                        ViewUtils.hideKeyboard((Activity) getContext());
                    }
                    if (mListener != null) {
                        mListener.onKeyboardDismissed();
                    }
                    // Returning true consumes the search action. Other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public void setListener(SearchEditListener listener) {
        mListener = listener;
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    @Override
    public void clearFocus() {
        // The focus check must come before clearing, because after clearFocus the field no longer
        // has focus and this check would always fail.
        if (mEditText.hasFocus() && getContext() instanceof Activity) {
            ViewUtils.hideKeyboard((Activity) getContext());
        }
        // The inner field holds the focus rather than this frame, so it is cleared explicitly
        // before the usual behaviour runs.
        mEditText.clearFocus();
        super.clearFocus();
    }
}
