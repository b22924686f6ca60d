package app.notif.ads.api;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Contract for a paged list that also exposes UnifiedNativeAd objects; AdsPagedAdapter supplies
 * four methods and leaves the rest abstract.
 */
public interface AdsPagedSource {

  boolean canLoadMore();

  List<UnifiedNativeAd> getNativeAds();

  Object getItemAt(int index);

  Object getDisplayedItem(int position);

  int getAdCount();

  int getTotalCount();

  int getLoadedCount();

  boolean isEmpty();

  int getPageSize();

  boolean hasEmptyState();

  int getPlaceholderCount();

  void removeItemAt(int index);

  void setAdsLoading(boolean loading);

  int getOffset();

  void setAdsVisible(boolean visible);

  boolean hasMoreItems();

  boolean isPlaceholderEnabled();

  long getEntryId(int index);
}
