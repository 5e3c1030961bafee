/*
 * Card holding a header, a text input, a clear button and an optional clickable hint, inflated
 * from input_widget and set up from InputWidget XML attributes. Helper objects given this widget
 * are then attached for clear clicks, text changes, the selection action mode and focus, while
 * getText and setText pass straight through to the inner input.
 */
package nz.co.dradevex.sdk.views.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ResourceIds;
import nz.co.dradevex.sdk.ViewIds;

public class InputWidget extends CardView {
    /**
     * Package-visible so the helper listeners can read the text and toggle the clear button.
     */
    final TextView input;
    final ImageView clearButton;

    /**
     * Hidden until setCustomHint is called.
     */
    private final TextView customHint;

    public InputWidget(Context context) {
        this(context, null);
    }

    public InputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputWidget(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        LayoutInflater.from(context).inflate(LayoutIds.input_widget, this);

        TextView header = ButterKnife.findById(this, ViewIds.input_widget_header);
        input = ButterKnife.findById(this, ViewIds.input_widget_input);
        clearButton = ButterKnife.findById(this, ViewIds.input_widget_clear);
        customHint = ButterKnife.findById(this, ViewIds.input_widget_custom_hint);

        customHint.setVisibility(View.GONE);

        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.InputWidget);

        header.setText(ta.getString(ResourceIds.InputWidget_header));

        input.setHint(ta.getString(ResourceIds.InputWidget_inputHint));

        // Only "email" and "password" change the input type; any other value, or none, keeps the
        // layout's default.
        String inputType = ta.getString(ResourceIds.InputWidget_inputType);
        if (inputType != null) {
            switch (inputType) {
                case "email":
                    input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                    break;
                case "password":
                    input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Sets the default typeface explicitly after choosing the password type, so
                    // the field keeps the standard font.
                    input.setTypeface(Typeface.DEFAULT);
                    break;
            }
        }

        ta.recycle();

        // Starts hidden; InputFocusListener shows it once the field is focused and has text.
        clearButton.setVisibility(View.GONE);

        clearButton.setOnClickListener(new ClearClickListener(this));

        input.addTextChangedListener(new InputTextWatcher(this));
        input.setCustomSelectionActionModeCallback(new InputActionModeCallback(this));
        input.setOnFocusChangeListener(new InputFocusListener(this));
    }

    public CharSequence getText() {
        return input.getText();
    }

    public void setText(CharSequence text) {
        input.setText(text);
    }

    /**
     * Shows the hint with the given text and click handler; nothing in this class hides it again.
     */
    public void setCustomHint(String text, OnClickListener clickListener) {
        customHint.setText(text);
        customHint.setVisibility(View.VISIBLE);
        customHint.setOnClickListener(clickListener);
    }
}
