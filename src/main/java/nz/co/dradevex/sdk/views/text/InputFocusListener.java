/*
 * On input focus changes, shows InputWidget's clear button only when focused with text (INVISIBLE
 * otherwise) and relays the focus state to the widget.
 */
package nz.co.dradevex.sdk.views.text;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
    final InputWidget widget;

    InputFocusListener(InputWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        widget.clearButton.setVisibility(hasFocus && widget.input.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);

        widget.dispatchWindowFocusChanged(hasFocus);
    }
}
