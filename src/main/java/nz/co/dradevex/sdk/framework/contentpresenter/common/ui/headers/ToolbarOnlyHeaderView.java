package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Toolbar header implementation that shows either a title or a toolbar icon.
 *
 * The toolbar moves off the top of the page along with the scrolled content.
 */
public class ToolbarOnlyHeaderView extends BaseHeaderView {
    // UI elements
    private ImageView toolbarIcon;
    private TextView titleText;

    public ToolbarOnlyHeaderView(Context context) {
        super(context);
        initViews();
    }

    public ToolbarOnlyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ToolbarOnlyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor ends here, so the layout is inflated once per instance and the first
     * layout pass reports onLayoutComplete.
     */
    private void initViews() {
        inflate(getContext(), LayoutIds.content_presenter_basic_title_header_view, this);
        titleText = ButterKnife.findById(this, ViewIds.main_title_text);
        toolbarIcon = ButterKnife.findById(this, ViewIds.content_presenter_toolbar_icon);
        layoutPending = true;
    }

    @Override
    public void applyArguments(Bundle args) {
        super.applyArguments(args);
        layoutPending = true;
        updateTabBar(args);

        // A getter result of 0 means the key was never set, so the container keeps its layout
        // background; a fully transparent color (0) cannot be applied this way.
        final int toolbarColor = HeaderArgs.getToolbarColor(args);
        if (toolbarColor != 0)
            ButterKnife.findById(this, ViewIds.basic_title_container)
                .setBackgroundColor(toolbarColor);

        final int mainTitleColor = HeaderArgs.getMainTitleColor(args);
        if (mainTitleColor != 0)
            titleText.setTextColor(mainTitleColor);

        // updateTabBar ran above, so when the same args carry both a title and an icon, the icon
        // wins and the title is hidden.
        final int toolbarIconRes = HeaderArgs.getToolbarIcon(args);
        if (toolbarIconRes != 0) {
            titleText.setVisibility(GONE);

            toolbarIcon.setImageResource(toolbarIconRes);
            toolbarIcon.setVisibility(VISIBLE);
        }

        // The listener receives scrollDuration as the onScroll value, followed by onContentReady.
        if (listener != null)
            listener.onScroll(scrollDuration);
        if (listener != null)
            listener.onContentReady();
    }

    @Override
    public void onScrolled(int scrollY) {
        // Move the header along with the content
        final float headerHeight = getHeaderHeight();
        if (headerHeight != 0) {
            // The header moves up one pixel per scrolled pixel until it is fully off screen, e.g.
            // height 56: scrollY 20 gives -20, scrollY 100 gives -56.
            final float newTransY = ScrollUtils.getFloat(-scrollY, -headerHeight, 0.0f);
            setTranslationY(newTransY);
        }
    }

    /**
     * Only a non-empty title changes the views; null or empty keeps the current text and icon
     * visibility. The base class tab bar setup still runs through super.applyArguments.
     */
    private void updateTabBar(Bundle args) {
        final String title = HeaderArgs.getTitle(args);
        if (!TextUtils.isEmpty(title)) {
            titleText.setTypeface(SdkApplication.getComponent().getTypefaceProvider().getTitleTypeface());
            titleText.setText(title);
            titleText.setVisibility(VISIBLE);
            toolbarIcon.setVisibility(GONE);
        }
    }

    @Override
    public void updateArguments(Bundle args) {
        super.updateArguments(args);
        updateTabBar(args);
    }
}
