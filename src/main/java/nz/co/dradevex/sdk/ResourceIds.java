/*
 * Re-exports the styleable arrays and attribute indexes of two custom widgets. Each int[] is the
 * attribute set passed to obtainStyledAttributes. Each Prefix_attr int is that attribute's index
 * into the returned TypedArray, so an index is only meaningful with the array of the same prefix.
 */
package nz.co.dradevex.sdk;

/**
 * The styleables of the SDK's own widgets (res/values/attrs.xml).
 */
public final class ResourceIds {
    public static final int[] ButtonWidget = R.styleable.ButtonWidget;
    public static final int ButtonWidget_buttonIcon = R.styleable.ButtonWidget_buttonIcon;
    public static final int ButtonWidget_text = R.styleable.ButtonWidget_text;
    public static final int ButtonWidget_textColor = R.styleable.ButtonWidget_textColor;
    public static final int ButtonWidget_type = R.styleable.ButtonWidget_type;
    public static final int[] InputWidget = R.styleable.InputWidget;
    public static final int InputWidget_header = R.styleable.InputWidget_header;
    public static final int InputWidget_inputHint = R.styleable.InputWidget_inputHint;
    public static final int InputWidget_inputType = R.styleable.InputWidget_inputType;
}
