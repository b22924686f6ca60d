/*
 * Shows notification details with action menus in a RecyclerView on top of AdsPagedAdapter, with
 * complex native ad rows mixed in. The row count, ids, view types and the item or ad for each row
 * come from NotifBindingAdapters. That helper reads this adapter's raw list size, ads list and
 * flags. Item rows are inflated from the details binding and get the action listeners and the
 * current menu resource before binding. Ad rows are bound to a UnifiedNativeAd.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teltebex.notif.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.NotifDetailsItemBinding;
import app.notif.ads.adapter.AdsPagedAdapter;
import app.notif.list.menu.AdUnifiedComplexViewHolder;
import app.notif.list.menu.BaseViewHolder;
import app.notif.list.menu.NotifActionViewHolder;
import app.ui.listeners.NotifActionListeners;
import com.teltebex.notif.util.NotifBindingAdapters;

public final class MainNotifDetailsAdapter
        extends AdsPagedAdapter {

    /**
     * Written by setLoading and read back by isEmpty.
     */
    public boolean loading;

    /**
     * Written by setAdsLoading and read back by canLoadMore.
     */
    public boolean adsEnabled;

    public final NotifActionListeners clickListener;

    /**
     * The same list object is returned by getNativeAds, so a caller filling it fills this
     * adapter's ads.
     */
    public List<UnifiedNativeAd> ads;

    /**
     * Menu resource given to each item holder's layoutRes when the holder is bound. Changing it
     * affects only rows bound later, because no redraw is requested here.
     */
    public int menuResId;

    public MainNotifDetailsAdapter(@NotNull final NotifActionListeners clickListener) {
        this.clickListener = clickListener;
        ads = new ArrayList<>();
        menuResId = R.menu.app_with_notifs_new_item_menu;
    }

    /**
     * Raw index into the underlying list; adapter rows are mapped through NotifBindingAdapters
     * instead.
     */
    @Override
    public Object getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public long speedUp(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setAdsLoading(boolean loading) {
        adsEnabled = loading;
    }

    @Override
    public boolean canLoadMore() {
        return adsEnabled;
    }

    @Override
    public void removeItemAt(int position) {
        menuResId = position;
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
        return loading;
    }

    @Override
    public int countItems() {
        // Size of the underlying list from AdsPagedAdapter, not the getItemCount override above.
        return super.getItemCount();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getOffset() {
        // Item-row layout id; onCreateViewHolder treats every view type except the complex ad
        // layout as an item row.
        return R.layout.item_main_notif_details_layout;
    }

    @Override
    public int getPlaceholderCount() {
        return 7;
    }

    @Override
    public int getLoadedCount() {
        // Complex ad layout id, the value onCreateViewHolder and onBindViewHolder compare against;
        // keep all three equal.
        return R.layout.item_ad_unified_complex;
    }

    @Override
    public int getAdCount() {
        return 4;
    }

    @Override
    public int getTotalCount() {
        return 1;
    }

    @Override
    public BaseViewHolder<Object> onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        final BaseViewHolder viewHolder;
        if (viewType == R.layout.item_ad_unified_complex) {
            viewHolder = AdUnifiedComplexViewHolder.Companion.create(parent);
        } else {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final NotifDetailsItemBinding binding = NotifDetailsItemBinding.inflate(inflater, parent, false);
            viewHolder = new NotifActionViewHolder(binding);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull final BaseViewHolder<Object> holder, final int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // The type is derived again from the position, so it has to match what getItemViewType
        // gave for this row.
        if (NotifBindingAdapters.viewTypeForPosition(this, position) == R.layout.item_ad_unified_complex) {
            final UnifiedNativeAd nativeAd = NotifBindingAdapters.getAdForPosition(this, position);
            viewHolder.bind(nativeAd);
        } else {
            final Object item = NotifBindingAdapters.getItemForPosition(this, position);
            // If no item resolves for the row, the holder is left untouched, keeping its previous
            // listeners and menu.
            if (item != null) {
                viewHolder.listeners = clickListener;
                viewHolder.layoutRes = menuResId;
                viewHolder.bind(item);
            }
        }


    }
}
