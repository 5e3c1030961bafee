/*
 * Clear-button handler for InputWidget that empties the input field by setting its text to null.
 */
package nz.co.dradevex.sdk.views.text;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final InputWidget widget;

    ClearClickListener(InputWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        widget.input.setText(null);
    }
}
