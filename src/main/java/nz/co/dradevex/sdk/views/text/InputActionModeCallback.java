/*
 * Selection menu callback for an InputWidget's input field. When the field's input type has the
 * password text variation, copy and cut are removed before the menu shows. It adds no items and
 * leaves item clicks to the default handling.
 */
package nz.co.dradevex.sdk.views.text;

import android.text.InputType;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Text selection menu of the widget's input: a password input offers no copy or cut.
 */
class InputActionModeCallback implements ActionMode.Callback {
    final InputWidget widget;

    InputActionModeCallback(InputWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The mask keeps only the variation bits, so other input-type flags do not affect the
        // match.
        int variation = widget.input.getInputType() & InputType.TYPE_MASK_VARIATION;
        if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            menu.removeItem(android.R.id.copy);
            menu.removeItem(android.R.id.cut);
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
