/*
 * After each edit, shows the InputWidget's clear button if the input field has focus and holds at
 * least one character, and hides it otherwise.
 */
package nz.co.dradevex.sdk.views.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the widget's clear button while the focused input holds text.
 */
class InputTextWatcher implements TextWatcher {
    final InputWidget widget;

    InputTextWatcher(InputWidget widget) {
        this.widget = widget;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        widget.clearButton.setVisibility(widget.input.hasFocus() && s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
