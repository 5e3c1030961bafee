/*
 * Called with the spare height below a content list after its last row is bound.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.adapters;

public interface PageHeightListener {
  void onContentHeightChanged(int height);
}
