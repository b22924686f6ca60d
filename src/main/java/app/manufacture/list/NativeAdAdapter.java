package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teltebex.notif.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AppNotifsItemBinding;
import app.notif.ads.adapter.AdsPagedAdapter;
import app.notif.list.menu.AdUnifiedComplexViewHolder;
import app.notif.list.menu.AppWithNotifViewHolder;
import app.notif.list.menu.BaseViewHolder;
import app.ui.listeners.AppWithNotifsListeners;
import com.teltebex.notif.util.NotifBindingAdapters;

/**
 * Paged adapter that shows app rows and unified native ad rows. View types are layout resource
 * ids, and onCreateViewHolder switches on them.
 */
public final class NativeAdAdapter extends AdsPagedAdapter {

  public final AppWithNotifsListeners clickListener;

  /**
   * Menu resource passed to each app row holder when it is bound. removeItemAt replaces it.
   */
  public int layoutId = R.menu.app_with_notifs_new_item_menu;

  public List<UnifiedNativeAd> ads = new ArrayList<>();

  public boolean adsEnabled = false;

  public boolean selectionMode = false;

  public NativeAdAdapter(AppWithNotifsListeners listener) {
    clickListener = listener;
  }

  @Override
  public Object getItemAt(int position) {
    return getItem(position);
  }

  @Override
  public long speedUp(int position) {
    // Calls the superclass getItemId and skips this class's getItemId override below.
    return super.getItemId(position);
  }

  @Override
  public void removeItemAt(int resId) {
    layoutId = resId;
  }

  @Override
  public void setAdsLoading(boolean isLoading) {
    selectionMode = isLoading;
  }

  @Override
  public boolean canLoadMore() {
    return selectionMode;
  }

  @Override
  public List<UnifiedNativeAd> getNativeAds() {
    return ads;
  }

  @Override
  public int getItemCount() {
    return NotifBindingAdapters.countItems(this);
  }

  @Override
  public long getItemId(int position) {
    return NotifBindingAdapters.itemIdForPosition(this, position);
  }

  @Override
  public int getItemViewType(int position) {
    return NotifBindingAdapters.viewTypeForPosition(this, position);
  }

  @Override
  public boolean isEmpty() {
    return adsEnabled;
  }

  @Override
  public int countItems() {
    // Count from the superclass, bypassing this class's getItemCount override.
    return super.getItemCount();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseViewHolder baseVh = (BaseViewHolder) holder;
    // Ad rows bind the value returned for the ad position. Other rows get the listener and menu
    // resource first, so both are in place when bind runs.
    if (NotifBindingAdapters.viewTypeForPosition(this, position) == R.layout.item_ad_unified_complex) {
      baseVh.bind(NotifBindingAdapters.getAdForPosition(this, position));
    } else {
      Object item = NotifBindingAdapters.getItemForPosition(this, position);
      // A null item leaves the holder showing whatever it was bound to before.
      if (item != null) {
        baseVh.listeners = clickListener;
        baseVh.layoutRes = layoutId;
        baseVh.bind(item);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    // Every view type other than the ad layout gets an app row holder.
    if (viewType == R.layout.item_ad_unified_complex) {
      holder = AdUnifiedComplexViewHolder.create(parent);
    } else {
      AppNotifsItemBinding binding = AppNotifsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      holder = new AppWithNotifViewHolder(binding);
    }
    return holder;
  }

  @Override
  public void setLoading(boolean isVisible) {
    adsEnabled = isVisible;
  }

  @Override
  public int getAdCount() {
    return 2;
  }

  @Override
  public int getTotalCount() {
    return 1;
  }

  @Override
  public int getLoadedCount() {
    return R.layout.item_ad_unified_complex;
  }

  @Override
  public int getPlaceholderCount() {
    return 5;
  }

  @Override
  public int getOffset() {
    return R.layout.item_app_notifs_layout;
  }
}
