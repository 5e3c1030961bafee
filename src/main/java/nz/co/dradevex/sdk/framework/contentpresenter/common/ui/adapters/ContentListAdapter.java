/*
 * Feeds a list view with content module items, creating one view holder per module type and
 * reusing it through the row view's tag. In two-column mode each row shows a pair of consecutive
 * items, so a row position maps to item index position times two. While binding, each row is
 * measured and its height is stored. After the last row is bound, the spare height below all rows
 * is reported to the height listener. A row plays a scale-and-fade animation when its position is
 * beyond any row animated before.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.favourites.ui.FavouriteItemViewHolder;
import nz.co.dradevex.sdk.features.favourites.ui.FavouritesEmptyViewHolder;
import nz.co.dradevex.sdk.features.register.view.RegisterViewHolder;
import nz.co.dradevex.sdk.features.signin.ui.SignInViewHolder;
import nz.co.dradevex.sdk.framework.audio.AudioHeadService;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.ui.HighlightsItemViewHolder;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.ui.TagListItemHolder;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.AudioModuleViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.ImageModuleViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.LinkModuleViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.LocationViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.NoConnectionViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.NoTicketsViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.StoryModuleViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.TaggingModuleViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.TextModuleViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.TicketSectionViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.TicketViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.TourEntityViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.TourStoryViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.TwoColumnEntityViewHolder;
import nz.co.dradevex.sdk.framework.ui.viewholders.VideoModuleViewHolder;

public class ContentListAdapter extends BaseAdapter {
  private FeatureProvider features;

  /**
   * setItems replaces this list wholesale, while removeItem changes it in place, so a list passed
   * to setItems must be modifiable for removal to work.
   */
  private List<BaseModuleListItem> items = new ArrayList<>();
  private boolean twoColumns;
  private Activity activity;
  private PageHeightListener heightListener;
  /**
   * Measured height per row, indexed by row position. setItems sizes it by item count, which is at
   * least the row count in either mode, and removeItem never shrinks it, so row indexes stay in
   * range after a removal.
   */
  private int[] measuredHeights;
  /**
   * Content view height, read once in the constructor and not updated afterwards; it is the total
   * space the rows are compared against.
   */
  private int listHeight;
  /**
   * Highest row position animated so far; -1 means none, so row 0 animates first.
   */
  private int lastAnimatedPosition = -1;

  public ContentListAdapter(Activity activity, boolean twoColumns, PageHeightListener heightListener) {
    this.activity = activity;
    this.twoColumns = twoColumns;
    this.heightListener = heightListener;
    measuredHeights = new int[0];
    listHeight = activity.findViewById(android.R.id.content).getHeight();
    features = SdkApplication.getComponent().getFeatureProvider();
  }

  public void setItems(List<BaseModuleListItem> items) {
    this.items = items;
    // A fresh array drops the heights measured for the old items.
    this.measuredHeights = new int[this.items.size()];
    notifyDataSetChanged();
  }

  /**
   * For example, 5 items give 5 / 2 + 5 % 2 = 2 + 1 = 3 rows, and the last row holds one item.
   */
  @Override
  public int getCount() {
    // In two-column mode each row holds two items.
    return twoColumns ? items.size() / 2 + items.size() % 2 : items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // In two-column mode a row's type comes from its first item, so row 2 looks at item 4.
    switch (items.get(twoColumns ? position * 2 : position).getModuleType()) {
      case STORY:
        return 0;
      case TEXT:
        return 1;
      case FAVOURITE:
        return 2;
      case NO_FAVOURITES:
        return 3;
      case REGISTER:
        return 4;
      case LOCATION:
        return 5;
      case SINGLE_TICKET_COLLAPSED:
        return 6;
      case NO_TICKETS:
        return 7;
      case NO_CONNECTION:
        return 8;
      case TOUR_LIST:
        return 9;
      case TOUR_STORY:
        return 10;
      case VIDEO:
        return 11;
      case IMAGE:
        return 12;
      case AUDIO:
        return 13;
      case LINK:
        return 14;
      case SIGN_IN:
        return 15;
      case TAGGING:
        return 16;
      case HIGHLIGHT:
        return 17;
      case PROFILE_WELCOME:
        return 18;
      case TAGGING_LIST:
        return 19;
      case TICKET_SECTION:
        return 20;
    }
    // Reached by any module type not listed above.
    throw new IllegalArgumentException("Unknown content presenter adapter view type encountered");
  }

  @Override
  public int getViewTypeCount() {
    // The codes returned above run from 0 to 20, so a count of 21 keeps every code inside the
    // range the list view accepts.
    return 21;
  }

  public BaseModuleListItem getModuleItem(int position) {
    // Returns null instead of throwing for an out-of-range index; the two-column bind relies on
    // this for the missing partner of an odd last item.
    return position >= 0 && position < items.size() ? items.get(position) : null;
  }

  @Override
  public Object getItem(int position) {
    return getModuleItem(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RecyclerView.ViewHolder holder;
    // Rows are later measured no wider than the parent, with unlimited height.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST);
    // A null convertView means there is no recycled row. Otherwise the holder stored in its tag is
    // reused, which works because the list view only passes back views of the same type.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int viewType = getItemViewType(position);
      switch (viewType) {
        case 0: { // STORY
          if (twoColumns) {
            holder = new TwoColumnEntityViewHolder(activity, inflater.inflate(TwoColumnEntityViewHolder.getLayoutId(), parent, false));
          } else {
            holder = new StoryModuleViewHolder(activity, inflater.inflate(StoryModuleViewHolder.getLayoutResId(), parent, false));
          }
          break;
        }
        case 1: { // TEXT
          holder = new TextModuleViewHolder(activity, inflater.inflate(TextModuleViewHolder.getLayoutId(), parent, false), parent.getWidth());
          break;
        }
        case 2: { // FAVOURITE
          holder = new FavouriteItemViewHolder(activity, inflater.inflate(FavouriteItemViewHolder.getLayoutResource(), parent, false));
          break;
        }
        case 3: { // NO_FAVOURITES
          holder = new FavouritesEmptyViewHolder(inflater.inflate(FavouritesEmptyViewHolder.getLayoutResource(), parent, false));
          break;
        }
        case 4: { // REGISTER
          holder = new RegisterViewHolder(activity, inflater.inflate(RegisterViewHolder.getLayoutResId(), parent, false));
          break;
        }
        case 5: { // LOCATION
          holder = new LocationViewHolder(inflater.inflate(LocationViewHolder.getLayoutRes(), parent, false));
          break;
        }
        case 6: { // SINGLE_TICKET_COLLAPSED
          holder = new TicketViewHolder(activity, inflater.inflate(TicketViewHolder.getLayoutRes(), parent, false));
          break;
        }
        case 7: { // NO_TICKETS
          holder = new NoTicketsViewHolder(inflater.inflate(NoTicketsViewHolder.getLayoutRes(), parent, false));
          break;
        }
        case 8: { // NO_CONNECTION
          holder = new NoConnectionViewHolder(inflater.inflate(NoConnectionViewHolder.getLayoutRes(), parent, false));
          break;
        }
        case 9: { // TOUR_LIST
          holder = new TourEntityViewHolder(activity, inflater.inflate(TourEntityViewHolder.getLayoutId(), parent, false));
          break;
        }
        case 10: { // TOUR_STORY
          holder = new TourStoryViewHolder(activity, inflater.inflate(TourStoryViewHolder.getLayoutId(), parent, false));
          break;
        }
        case 11: { // VIDEO
          holder = new VideoModuleViewHolder(inflater.inflate(VideoModuleViewHolder.getLayoutResId(), parent, false));
          break;
        }
        case 12: { // IMAGE
          holder = new ImageModuleViewHolder(inflater.inflate(ImageModuleViewHolder.getLayoutResId(), parent, false));
          break;
        }
        case 13: { // AUDIO
          holder = new AudioModuleViewHolder(activity, inflater.inflate(AudioModuleViewHolder.getLayoutResId(), parent, false));
          break;
        }
        case 14: { // LINK
          holder = new LinkModuleViewHolder(activity, inflater.inflate(LinkModuleViewHolder.getLayoutResId(), parent, false));
          break;
        }
        case 15: { // SIGN_IN
          holder = new SignInViewHolder(inflater.inflate(SignInViewHolder.getLayoutResId(), parent, false));
          break;
        }
        case 16: { // TAGGING
          holder = new TaggingModuleViewHolder(activity, inflater.inflate(TaggingModuleViewHolder.getLayoutResId(), parent, false));
          break;
        }
        case 17: { // HIGHLIGHT
          holder = new HighlightsItemViewHolder(activity, inflater.inflate(HighlightsItemViewHolder.getLayoutId(), parent, false));
          break;
        }
        case 18: { // PROFILE_WELCOME
          // For this type the holder is built by the feature provider's options rather than from a
          // local layout.
          holder = features.getFeatureOptions().createView(parent);
          break;
        }
        case 19: { // TAGGING_LIST
          holder = new TagListItemHolder(inflater.inflate(TagListItemHolder.getLayoutResId(), parent, false));
          break;
        }
        case 20: { // TICKET_SECTION
          holder = new TicketSectionViewHolder(inflater.inflate(TicketSectionViewHolder.getLayoutId(), parent, false));
          break;
        }
        default: {
          // The unknown type is logged, and the null holder makes getView return null for this
          // row.
          holder = null;
          SdkApplication.getComponent().getLogger().error("Unknown view type=" + viewType);
          break;
        }
      }
      if (holder == null) {
        return null;
      }
      convertView = holder.itemView;
      // The tag carries the holder to later calls that recycle this view.
      convertView.setTag(holder);
    } else {
      holder = (RecyclerView.ViewHolder) convertView.getTag();
    }
    bindViewHolder(holder, position, widthMeasureSpec);
    return convertView;
  }

  /**
   * Binds the item or pair of items for a row, measures the row and animates it, then recomputes
   * the spare height below all rows.
   */
  private void bindViewHolder(RecyclerView.ViewHolder holder, int position, int widthMeasureSpec) {
    switch (getItemViewType(position)) {
      case 0: // STORY
      {
        if (twoColumns) {
          // With an odd item count the last row's second item is null; with 5 items, row 2 binds
          // item 4 and null.
          BaseModuleListItem firstModuleItem = getModuleItem(position * 2);
          BaseModuleListItem secondModuleItem = getModuleItem(position * 2 + 1);
          ((TwoColumnEntityViewHolder) holder).bind(firstModuleItem, secondModuleItem, position);
          measureView(holder.itemView, position, widthMeasureSpec);
          animateEntry(holder.itemView, position);
        } else {
          ((ModuleViewHolder) holder).bind(items.get(position), position);
          measureView(holder.itemView, position, widthMeasureSpec);
          animateEntry(holder.itemView, position);
        }
        break;
      }
      case 1: // TEXT
      case 2: // FAVOURITE
      case 3: // NO_FAVOURITES
      case 4: // REGISTER
      case 5: // LOCATION
      case 6: // SINGLE_TICKET_COLLAPSED
      case 7: // NO_TICKETS
      case 8: // NO_CONNECTION
      case 9: // TOUR_LIST
      case 11: // VIDEO
      case 12: // IMAGE
      case 13: // AUDIO
      case 14: // LINK
      case 15: // SIGN_IN
      case 16: // TAGGING
      case 17: // HIGHLIGHT
      case 18: // PROFILE_WELCOME
      case 19: // TAGGING_LIST
      case 20: { // TICKET_SECTION
        ((ModuleViewHolder)holder).bind(items.get(position), position);
        measureView(holder.itemView, position, widthMeasureSpec);
        animateEntry(holder.itemView, position);
        break;
      }
      // Tour story holders also receive the whole item list along with their own item.
      case 10: // TOUR_STORY
      {
        ((ModuleViewHolder) holder).bind(items.get(position), position, items);
        measureView(holder.itemView, position, widthMeasureSpec);
        animateEntry(holder.itemView, position);
        break;
      }
    }

    // Space left below the measured rows, enlarged while the audio player notification is shown.
    int newHeight = Math.max(listHeight - computeTotalHeight(), 1);
    // With listHeight 1000 and rows of 300 and 400, the spare height is 300; rows totalling 1200
    // give max(-200, 1) = 1. The extra added is the notification view height minus its shadow
    // height.
    if (AudioHeadService.isVisible) {
      newHeight += activity.getResources().getDimensionPixelSize(R.dimen.module_audio_player_notification_view_height) -
          activity.getResources().getDimensionPixelSize(R.dimen.module_audio_player_notification_view_shadow_height);
    }
    // Only binding the last row reports the height. Rows not bound yet still count as 0 in the
    // total.
    if (position == getCount() - 1 && heightListener != null) {
      heightListener.onContentHeightChanged(newHeight);
    }
  }

  private void measureView(View view, int position, int widthMeasureSpec) {
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(widthMeasureSpec, heightMeasureSpec);
    // Heights are stored per row so computeTotalHeight can sum rows that are not currently on
    // screen.
    measuredHeights[position] = view.getMeasuredHeight();
  }

  private int computeTotalHeight() {
    int total = 0;
    // Only the first getCount entries are summed, one per row, so in two-column mode the rest of
    // the array is unused.
    for (int i = 0; i < getCount(); i++) {
      total += measuredHeights[i];
    }
    return total;
  }

  private void animateEntry(View view, int position) {
    // Scrolling back to an earlier row does not replay the animation, and neither setItems nor
    // removeItem resets this marker.
    if (position > lastAnimatedPosition) {
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
      ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1f);
      AnimatorSet animatorSet = new AnimatorSet();
      // All three properties run together over 300 ms, from half size and fully transparent to
      // full size and opaque.
      animatorSet.setDuration(300);
      animatorSet.playTogether(scaleX, scaleY, alpha);
      animatorSet.start();
      lastAnimatedPosition = position;
    }
  }

  public void removeItem(int position) {
    // Out-of-range positions are ignored. These positions are item indexes, not row positions, and
    // the two differ in two-column mode.
    if (position >= 0 && position < items.size()) {
      items.remove(position);
      notifyDataSetChanged();
    }
  }
}
