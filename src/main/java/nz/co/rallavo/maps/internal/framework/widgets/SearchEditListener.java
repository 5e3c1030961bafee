package nz.co.rallavo.maps.internal.framework.widgets;

/**
 * Told by a {@link TKSearchEditView} what happens to its text field.
 */
public interface SearchEditListener {
    void onTextChanged(String text);

    void onFocus();

    void onKeyboardDismissed();
}
