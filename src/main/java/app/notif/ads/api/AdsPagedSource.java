package app.notif.ads.api;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Contract for a paged list that also shows native ad rows; AdsPagedAdapter supplies four methods
 * and leaves the rest abstract. NotifBindingAdapters (countItems, viewTypeForPosition,
 * getItemForPosition, getAdForPosition, itemIdForPosition) lays the rows out: while
 * isPlaceholderEnabled() (the ads are not hidden by isEmpty()), getTotalCount() ad rows stand at
 * positions getAdCount() and then getPlaceholderCount(), each only when the list has that many
 * items; an ad row shows the next loaded ad, or a placeholder while there is none.
 */
public interface AdsPagedSource {

  boolean canLoadMore();

  List<UnifiedNativeAd> getNativeAds();

  Object getItemAt(int index);

  Object getListItem(int position);

  int getAdCount();

  int getTotalCount();

  int getLoadedCount();

  boolean isEmpty();

  int countItems();

  boolean hasEmptyState();

  int getPlaceholderCount();

  void removeItemAt(int index);

  void setAdsLoading(boolean loading);

  int getOffset();

  void setLoading(boolean loading);

  boolean hasMore();

  boolean isPlaceholderEnabled();

  long speedUp(int index);
}
