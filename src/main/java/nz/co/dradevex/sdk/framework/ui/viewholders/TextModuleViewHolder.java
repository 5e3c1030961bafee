/*
 * Binds a text module into a card whose body is HTML built from the module's blocks. In preview
 * mode the body is capped at four lines with a "show more" row. bind stores the title, body HTML
 * and labels in package-visible fields, then posts a TextModuleLayoutChecker to decide about the
 * row once layout is done. A tap on the row goes through ExpandButtonClickListener to
 * scheduleExpand, which, after a throttle check and a delay, runs ExpandTransitionRunnable. That
 * runnable calls launchTextModuleActivity with those same fields.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.DrawableIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.activities.TextModuleExpandActivity;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.framework.util.HorizontalRuleImageGetter;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.state.SharedCounter;
import nz.co.dradevex.sdk.ui.ClickThrottle;

public class TextModuleViewHolder extends ModuleViewHolder {

    /**
     * Used in launchTextModuleActivity to choose between a shared-element launch and a plain one.
     */
    private final DeviceInfo deviceInfo = SdkApplication.getComponent().getDeviceInfo();

    TextView bodyText;
    CardView cardView;
    String title;
    String bodyHtml;
    View showMoreContainer;
    private Context context;
    String shrinkText;
    String expandText;
    private TextView showMoreText;
    /**
     * True when the module has a preview count above zero. It then means the collapsed four-line
     * preview, not an opened state.
     */
    boolean expanded;
    /**
     * The width given to HorizontalRuleImageGetter, i.e. the available width less the card's inner
     * padding.
     */
    private int maxWidth;

    public TextModuleViewHolder(Context context, View parent, int maxWidth) {
        super(parent);
        this.context = context;
        bodyText = (TextView) ButterKnife.findById(parent, ViewIds.module_text_body);
        cardView = (CardView) ButterKnife.findById(parent, ViewIds.module_text_card_view);
        showMoreContainer = parent.findViewById(ViewIds.module_show_more_root_container);
        showMoreText = (TextView) parent.findViewById(ViewIds.module_show_more_text);
        showMoreText.setTypeface(SdkApplication.getComponent().getTypefaceProvider().getShowMore());
        // The padding is removed on both sides. For example, a width of 1080 px with 48 px padding
        // gives 984 px.
        this.maxWidth = maxWidth - context.getResources().getDimensionPixelSize(DimensionIds.module_card_inner_layout_padding) * 2;
    }

    public static int getLayoutId() {
        return LayoutIds.module_text_material;
    }

    @Override
    public void bind(BaseModuleListItem item, int position) {
        // The name includes the adapter position so each card is unique. launchTextModuleActivity
        // reads it back from the card to pair the shared element.
        ViewCompat.setTransitionName(cardView, "card_view_transition" + position);

        // Items that are not Modules are left unbound, so the views keep whatever an earlier bind
        // set.
        if (item instanceof Module) {
            Module module = (Module) item;

            title = module.getTitle();
            if (!module.shouldHideModuleTitle()) {
                setTitle(title);
            } else {
                // The stored title is blanked so the full-text screen also gets an empty title
                // when the module hides it.
                title = "";
                hideTitle();
            }

            bodyHtml = buildBodyHtml(module);

            String description = module.getDescription();
            // headerContainer and descriptionView are inherited from ModuleViewHolder. The header
            // is hidden whenever DateTimeUtils.isEmpty reports the description empty.
            if (DateTimeUtils.isEmpty(description)) {
                headerContainer.setVisibility(View.GONE);
            } else {
                descriptionView.setText(description);
                headerContainer.setVisibility(View.VISIBLE);
            }

            expanded = module.getPreviewCount() > 0;
            expandText = module.getExpandText();
            shrinkText = module.getShrinkText();

            if (expanded) {
                bodyText.setMaxLines(4);
                bodyText.setEllipsize(TextUtils.TruncateAt.END);
                // The row's label is set only in preview mode. Otherwise the checker hides the row
                // anyway.
                showMoreText.setText(module.getExpandText());
            } else {
                bodyText.setMaxLines(Integer.MAX_VALUE);
                bodyText.setEllipsize(null);
            }

            // The image getter receives each img src written by buildBodyHtml, along with the
            // padded width.
            bodyText.setText(Html.fromHtml(bodyHtml, new HorizontalRuleImageGetter(maxWidth), null));
            // The check is posted rather than run inline because the TextView's Layout for the new
            // text is normally available only after a layout pass.
            bodyText.post(new TextModuleLayoutChecker(this));
        }

    }

    /**
     * Joins the module's blocks into one HTML string. Each block gives an optional coloured bold
     * header, then its body with newlines turned into br tags. A rule image sits between
     * consecutive blocks but not after the last. For example, blocks (header "A", body "x\ny") and
     * (no header, body "z") give "<b><font color=#…>A</font></b><br>x<br>y<br><img …/><br><br>z".
     * A null module or null block list yields "".
     */
    private String buildBodyHtml(Module module) {
        // The src is the drawable resource id written as a decimal string, which the image getter
        // passed in bind receives.
        String images = String.format("<img src=\"%s\"/>", DrawableIds.module_text_horizontal_rule);
        String body = "";

        // Header colour as RGB hex, alpha stripped
        String headerColor = Integer.toHexString(SdkApplication.getComponent().getColorProvider().getColor(ColorResources.module_header_color) & 0xffffff);
        // For example, 0xFF3366CC masked this way gives "3366cc".
        if (module != null) {
            StringBuilder htmlBuilder = new StringBuilder();

            List<ModuleBlock> moduleBlocks = module.getBlocks();

            if (moduleBlocks != null) {

                int blockCount = moduleBlocks.size();

                for (int i = 0; i < blockCount; i++) {
                    ModuleBlock block = moduleBlocks.get(i);

                    String header = block.getRowHeader();
                    if (!DateTimeUtils.isEmpty(header)) {
                        htmlBuilder.append("<b>")
                                .append("<font color=#").append(headerColor).append(">")
                                .append(header).append("</font>")
                                .append("</b><br>");
                    }

                    String blockText = block.getBody().replaceAll("\n", "<br>");
                    if (!DateTimeUtils.isEmpty(blockText)) {
                        htmlBuilder.append(blockText);
                    }

                    // The separator is skipped after the last block, so a single block produces no
                    // rule.
                    if (i < blockCount - 1) {
                        htmlBuilder.append("<br>")
                                .append(images)
                                .append("<br><br>");
                    }

                }

                body = htmlBuilder.toString();
            }

        }

        return body;
    }

    /**
     * Starts TextModuleExpandActivity with the title, body HTML and both labels as extras. On
     * Lollipop or later it does this as a scene transition that shares the given view under its
     * transition name, which is also sent in an extra. The shared-element branch casts context to
     * BaseActivity, so the holder must have been built with such an activity.
     */
    @TargetApi(VERSION_CODES.LOLLIPOP)
    final void launchTextModuleActivity(String title, String bodyHtml, String shrinkText, String expandText, View background) {
        Intent intent = new Intent(context, TextModuleExpandActivity.class);
        intent.putExtra("text_module_title", title);
        intent.putExtra("text_module_body", bodyHtml);
        intent.putExtra("show_less_text", shrinkText);
        intent.putExtra("show_more_text", expandText);

        if (deviceInfo.isLollipopOrLater()) {
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity) context, background, background.getTransitionName());
            intent.putExtra("shared_element_transition_name", background.getTransitionName());
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing when ClickThrottle.tryAcquire refuses, so rapid taps start at most one launch
     * while it holds. The launch is posted on the calling thread's looper after
     * SharedCounter.count milliseconds.
     */
    final void scheduleExpand() {
        if (ClickThrottle.tryAcquire()) {
            Handler handler = new Handler();
            handler.postDelayed(new ExpandTransitionRunnable(this), SharedCounter.count);
        }
    }

}
