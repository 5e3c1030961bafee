package nz.co.rallavo.maps.internal.mapscreen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import nz.co.rallavo.maps.R;

/**
 * Utility methods that relate to views
 */
@SuppressWarnings("unused")
public class ViewUtils {

    /**
     * Get the current focused view and hide the keyboard for that view.
     *
     * @param activity - The relevant context.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // If a field currently has focus, hide the keyboard
        View focusedView = activity.getCurrentFocus();

        // With no focused view there is no window token, so the keyboard is left as it is.
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Tint the given drawable to the primary colour.
     *
     * @param drawable The drawable to tint.
     */
    public static void tintPrimary(Drawable drawable) {
        RallaVoInjector injector = RallaVoInjectorHolder.getInstance();
        // SRC_IN keeps the drawable's alpha and replaces its colours with the primary theme
        // colour.
        drawable.setColorFilter(injector.getApplicationContext().getResources().getColor(R.color.tk_primary_theme_colour), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Tint the drawable to the given colour.
     *
     * @param drawable The drawable to tint
     * @param colour   The colour for tinting the drawable (not a resource ID)
     */
    public static void tint(Drawable drawable, int colour) {
        drawable.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Determines the px from a dp.
     *
     * @param dp      The dp to convert to px
     * @param context The application context
     * @return Pixels
     */
    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density, e.g. at 480 dpi 10dp becomes 30px.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Determines the dp from a px.
     *
     * @param px      The px to convert to dp
     * @param context The application context
     * @return dp
     */
    public static float pxToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The inverse of dpToPx, e.g. at 480 dpi 30px becomes 10dp.
        return px / (metrics.densityDpi / 160f);
    }

    /**
     * Get the screen size.
     *
     * @param activity - The relevant activity.
     * @return A point with the X, Y values of the screen size.
     */
    public static Point getScreenSize(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Get the height of the action bar.
     *
     * @param context - The application context.
     * @return the value of the action bar height, in pixels.
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();

        // Returns 0 when the theme does not define actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Return the calculated height of the status bar.
     *
     * @param activity - The relevant activity
     * @return the value of the status bar height, in pixels.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;

        return statusBarHeight;
    }

    /**
     * Convert a ViewGroup to a bitmap
     *
     * @param viewGroup The view group to convert.
     */
    public static Bitmap toBitmap(ViewGroup viewGroup) {
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the group take its natural size; layout must follow measure before
        // draw.
        viewGroup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int width = viewGroup.getMeasuredWidth();
        int height = viewGroup.getMeasuredHeight();

        viewGroup.layout(0, 0, width, height);

        // A transparent fill leaves undrawn areas see-through; a group measuring 0 wide or high
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0x00000000);

        Canvas canvas = new Canvas(bitmap);
        viewGroup.draw(canvas);

        return bitmap;
    }

    /**
     * Make the ListView the height of its content.
     *
     * @param listView The ListView whose height needs adjustment.
     */
    public static void setListViewHeightToContent(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (listAdapter != null) {

            // Hold the height of every item in the ListView, including the first and last
            int height = 0;

            for (int i = 0; i < listAdapter.getCount(); i++) {

                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
                listItem.measure(0, 0);

                // The height of the list item in pixels
                height += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();

            // Take into account the others dividers which would be between the items
            int numDividers = Math.max(listAdapter.getCount() - 1, 0);
            // Dividers sit only between items, e.g. 3 items of 50px with a 2px divider give 150 +
            // 4 = 154px.
            int dividersHeight = listView.getDividerHeight() * numDividers;
            height += dividersHeight;

            layoutParams.height = height;

            listView.setLayoutParams(layoutParams);
        }


    }

    /**
     * Requires Android SDK 21+.
     *
     * @throws Exception if the running SDK does not support material design animation
     */
    public static MaterialTransition newMaterialTransition() throws Exception {
        // Callers must handle the checked Exception; below API 21 no transition is created.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            throw new Exception(android.os.Build.VERSION.CODENAME + " does not support material design animation");
        }
        return new MaterialTransition();
    }

    /**
     * Sets the {@link Typeface} for {@link TextView} using a helper method.
     *
     * @param textView   The TextView for typeface to be set.
     * @param typeface   The TextView typeface.
     */
    public static void setTypeface(TextView textView, Typeface typeface) {
        // A null typeface leaves the view's current typeface in place.
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
