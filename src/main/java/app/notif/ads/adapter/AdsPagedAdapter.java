package app.notif.ads.adapter;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.notif.ads.api.AdsPagedSource;
import app.notif.list.menu.BaseViewHolder;

import app.ui.diff.MixedDiffCallback;

import com.teltebex.notif.util.NotifBindingAdapters;

/**
 * Items are typed Object so one paged list can hold rows of several kinds, which MixedDiffCallback
 * compares.
 */
public abstract class AdsPagedAdapter
    extends PagedListAdapter<Object, BaseViewHolder<Object>> implements AdsPagedSource {

  public AdsPagedAdapter() {
    super(new MixedDiffCallback());
  }

  /**
   * The list differ reports changes at paged-list indexes, not at rows with the ad rows counted;
   * while ad rows may show, every row is redrawn instead.
   */
  @Override public void onCurrentListChanged(PagedList<Object> previousList, PagedList<Object> currentList) {
    if (isPlaceholderEnabled()) notifyDataSetChanged();
  }

  @Override public Object getListItem(int position) {
    return NotifBindingAdapters.getItemForPosition(this, position);
  }

  @Override public boolean isPlaceholderEnabled() {
    return NotifBindingAdapters.isPlaceholderEnabledFor(this);
  }

  /**
   * Emptiness and load-more status come from the interface's own isEmpty and canLoadMore, left to
   * subclasses.
   */
  @Override public boolean hasEmptyState() {
    return isEmpty();
  }

  @Override public boolean hasMore() {
    return canLoadMore();
  }
}
