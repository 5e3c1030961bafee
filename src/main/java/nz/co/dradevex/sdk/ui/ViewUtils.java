package nz.co.dradevex.sdk.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.state.SharedCounter;

/**
 * View helpers shared by the SDK screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Converts dp to pixels for the context's display. */
    public static float dpToPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getDimensionPixelSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the theme's action bar in pixels, 0 if the theme defines none. */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** Hides the soft keyboard of the focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Tints the drawable with one colour. */
    public static void applyTint(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Tints the drawable with the colour between start (ratio 0) and end (ratio 1).
     */
    public static void blendTint(Drawable drawable, float ratio, int startColor, int endColor) {
        float inverse = 1f - ratio;
        int color = Color.argb(
                (int) (Color.alpha(startColor) * inverse + Color.alpha(endColor) * ratio),
                (int) (Color.red(startColor) * inverse + Color.red(endColor) * ratio),
                (int) (Color.green(startColor) * inverse + Color.green(endColor) * ratio),
                (int) (Color.blue(startColor) * inverse + Color.blue(endColor) * ratio));
        applyTint(drawable, color);
    }

    /** Snaps a pager that has pages back onto its current page. */
    public static void resetPagerIfNotEmpty(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            pager.setCurrentItem(pager.getCurrentItem(), false);
        }
    }

    /** Draws a drawable into a new bitmap (a BitmapDrawable gives its own bitmap). */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Makes the list as tall as all its rows and dividers. */
    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        height += listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    /** Slides the toolbar up out of sight. */
    public static Animator slideToolbarOut(View toolbar, int duration, int delay) {
        Animator animator = ObjectAnimator.ofFloat(toolbar, "translationY", toolbar.getTranslationY(), -toolbar.getHeight());
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    /** Slides the toolbar back to its place. */
    public static Animator slideToolbarIn(View toolbar, int duration, int delay) {
        Animator animator = ObjectAnimator.ofFloat(toolbar, "translationY", toolbar.getTranslationY(), 0f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * The given shared-element pair plus the status and navigation bar backgrounds (when the window
     * has them), so the bars are not drawn over the shared element during the transition.
     */
    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] getSystemBarTransitionPairs(Context context, Pair<View, String> element) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        pairs.add(element);
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = ((Activity) context).getWindow().getDecorView();
            View statusBar = decor.findViewById(android.R.id.statusBarBackground);
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, android.view.Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            }
            View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar, android.view.Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
            }
        }
        return pairs.toArray(new Pair[pairs.size()]);
    }

    /**
     * Makes a tap on the container open the entity's content screen. Taps pass the
     * {@link ClickThrottle} and start after {@link SharedCounter#count} ms. When the listener
     * allows it (API 21+), the image is shared in a scene transition under its transition name.
     */
    public static void bindEntityClick(final Activity activity, View container, final Entity entity,
                                       final ImageView image, final SharedTransitionListener listener) {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.tryAcquire()) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openEntity(activity, entity, image, listener);
                    }
                }, SharedCounter.count);
            }
        });
    }

    static void openEntity(Activity activity, Entity entity, ImageView image, SharedTransitionListener listener) {
        Intent intent = new Intent(activity, ContentPresenterActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("fragment_type", FragmentType.Entity);
        String transitionName = image != null ? ViewCompat.getTransitionName(image) : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transitionName != null
                && listener != null && listener.shouldShareElements()) {
            listener.prepareTransition();
            Pair<View, String>[] pairs = getSystemBarTransitionPairs(activity, Pair.create((View) image, transitionName));
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
            intent.putExtra("shared_element_transition_name", transitionName);
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
