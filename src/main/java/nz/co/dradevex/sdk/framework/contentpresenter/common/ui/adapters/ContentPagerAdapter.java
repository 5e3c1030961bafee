/*
 * Serves a fixed list of already-created content fragments to a pager and looks up their titles by
 * position. Each fragment handed out is first given the current top and bottom padding, so the
 * setters must be called before pages are created for the values to apply.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.BaseContentPresenterFragment;
import nz.co.dradevex.sdk.framework.ui.adapters.BasePagerAdapter;

public class ContentPagerAdapter extends BasePagerAdapter {

  private List<String> titles;
  private List<BaseContentPresenterFragment> pages;
  private int paddingTop;
  private int paddingBottom;

  public ContentPagerAdapter(List<String> titles, List<BaseContentPresenterFragment> pages, FragmentManager fm) {
    super(fm);
    this.titles = titles;
    this.pages = pages;
  }

  public void setPaddingTop(int paddingTop) {
    this.paddingTop = paddingTop;
  }

  public void setPaddingBottom(int paddingBottom) {
    this.paddingBottom = paddingBottom;
  }

  @Override
  protected Fragment createFragment(int position) {
    // Returns the existing instance rather than a new one; paddingTop goes to syncScroll and
    // paddingBottom goes to setHeaderOffset.
    BaseContentPresenterFragment fragment = pages.get(position);
    fragment.syncScroll(paddingTop);
    fragment.setHeaderOffset(paddingBottom);
    return fragment;
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // A missing title shows as an empty string instead of causing an error.
    return position >= 0 && position < titles.size() ? titles.get(position) : "";
  }
}
