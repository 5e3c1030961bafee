/*
 * On down, finds the TagSpan under the finger, marks it selected and selects its text; moving off
 * it cancels the press; any other action clears the state and, if a span is still pressed, lets
 * LinkMovementMethod deliver the click.
 */
package nz.co.dradevex.sdk.views.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that highlights the pressed tag span and clicks it on release.
 */
public class TagMovementMethod extends LinkMovementMethod {
    /**
     * Span under the current press, or null; shared by every TextView using this instance.
     */
    private TagSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setSelected(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TagSpan movePressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null && movePressedSpan != pressedSpan) {
                pressedSpan.setSelected(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setSelected(false);
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }

        // Always consumes the event, even when no span is hit.
        return true;
    }

    private TagSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Moves touch coordinates into layout space by removing padding and adding scroll; e.g. x
        // 120 with left padding 20 and scrollX 0 gives 100.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        TagSpan[] spans = buffer.getSpans(off, off, TagSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
