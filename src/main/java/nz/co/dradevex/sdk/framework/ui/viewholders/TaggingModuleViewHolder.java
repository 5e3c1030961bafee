/*
 * Shows the tags of a module's parent as one block of clickable text. bind collapses the header,
 * then asks the SDK's tag span formatter to build spans in the normal and pressed colours, each
 * wired to a TagNavigationListener. It installs TagMovementMethod so taps on a span reach that
 * listener, which opens the tag's screen.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagMovementMethod;

public class TaggingModuleViewHolder extends ModuleViewHolder {
	private final TextView tagsView;
	private final ColorProvider colorResolver = SdkApplication.getComponent().getColorProvider();
	/**
	 * Package-visible because TagNavigationListener reads it to start the next activity.
	 */
	final Context context;

	public static int getLayoutResId() {
		return LayoutIds.module_tagging;
	}

	public TaggingModuleViewHolder(Context context, View view) {
		super(view);
		this.context = context;
		tagsView = ButterKnife.findById(itemView, ViewIds.module_tagging_text);
	}

	@Override
	public void bind(BaseModuleListItem item, int position) {
		// Empty strings collapse the header container and the title, so this module shows only its
		// tags.
		setDescription("");
		setTitle("");

		Module module = (Module) item;
		// Tags are taken from the module's parent, not from the module itself.
		ArrayList<Tag> tags = module.getParent().getTags();
		SpannableStringBuilder tagText = SdkApplication.getComponent().getTagSpanFormatter().formatTags(tags,
				new TagNavigationListener(this),
				colorResolver.getColor(ColorResources.module_tagging_normal_color),
				colorResolver.getColor(ColorResources.module_tagging_pressed_color));

		// The movement method routes touches to the clickable spans; a new instance is set on each
		// bind before the text.
		tagsView.setMovementMethod(new TagMovementMethod());
		tagsView.setText(tagText);
	}
}
