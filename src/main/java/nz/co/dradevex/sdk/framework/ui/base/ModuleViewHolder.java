/*
 * Base RecyclerView view holder for module rows. The constructor looks up the shared header views
 * (title, description and header container) once. Subclasses override bind to fill their own
 * content and use setTitle, setDescription and hideTitle to show or collapse the header.
 */
package nz.co.dradevex.sdk.framework.ui.base;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

public class ModuleViewHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	public TextView descriptionView;
	public View headerContainer;

	public ModuleViewHolder(View view) {
		super(view);
		bindViews(view);
	}

	/**
	 * Both bind overloads do nothing here; a subclass overrides whichever one its adapter calls.
	 */
	public void bind(BaseModuleListItem item, int position) {
	}
	
	public void bind(BaseModuleListItem item, int position, List<BaseModuleListItem> cachedItems) {

	}

	/**
	 * Every layout used with this holder must contain these three ids, because the setters below
	 * call methods on the views found here without null checks.
	 */
	private void bindViews(View view) {
		this.rootView = view;

		this.titleView = (TextView) ButterKnife.findById(view, ViewIds.module_header_module_title);
		this.descriptionView = (TextView) ButterKnife.findById(view, ViewIds.module_header_module_header);
		this.headerContainer = ButterKnife.findById(view, ViewIds.module_header_header_container);
	}

	/**
	 * A null or empty description hides the whole header container, not just the text. A non-empty
	 * one makes the container visible again, which matters when a recycled holder had it hidden.
	 */
	public void setDescription(String description) {
		if (TextUtils.isEmpty(description)) {
			headerContainer.setVisibility(View.GONE);
		} else {
			headerContainer.setVisibility(View.VISIBLE);
			descriptionView.setText(description);
		}
	}

	public void hideTitle() {
		titleView.setVisibility(View.GONE);
	}

	public void setTitle(String title) {
		// Same pattern for the title: null or empty hides it, and any other value both sets the
		// text and restores visibility.
		if (TextUtils.isEmpty(title)) {
			hideTitle();
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}
	
	public View rootView;
}
