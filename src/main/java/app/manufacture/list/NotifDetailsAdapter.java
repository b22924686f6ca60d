/*
 * Feeds a paged list of notification details into a RecyclerView, with simple native ad rows mixed
 * in. NotifBindingAdapters derives the row count, ids, view types, items and ads from this
 * adapter's AdsPagedSource answers. The adapter supplies the paged list, its ads list, and its
 * loading and ads flags. Item rows get the notification listeners before binding, and ad rows get
 * a UnifiedNativeAd. While the placeholder check holds, every change of the paged list redraws all
 * rows.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teltebex.notif.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.NotifDetailsBinding;
import app.notif.ads.api.AdsPagedSource;
import app.ui.diff.MixedDiffCallback;
import app.notif.list.menu.AdUnifiedSimpleViewHolder;
import app.notif.list.menu.BaseViewHolder;
import app.notif.list.menu.NotifViewHolder;
import app.ui.listeners.NotifListeners;
import com.teltebex.notif.util.NotifBindingAdapters;

public final class NotifDetailsAdapter
        extends PagedListAdapter
        implements AdsPagedSource {

    /**
     * Set through setLoading and returned by isEmpty and, through isEmpty, by hasMore.
     */
    public boolean loading;

    /**
     * Set through setAdsLoading and returned by canLoadMore and, through canLoadMore, by
     * hasEmptyState.
     */
    public boolean adsEnabled;

    public final NotifListeners clickListener;

    /**
     * getNativeAds returns this list itself, so ads that callers add are held here directly.
     */
    public List<UnifiedNativeAd> ads;

    public NotifDetailsAdapter(@NotNull final NotifListeners clickListener) {
        super(new MixedDiffCallback());
        this.clickListener = clickListener;
        ads = new ArrayList<>();
    }

    /**
     * Reads the paged list at a raw index and yields null for an unloaded placeholder; getListItem
     * maps an adapter row instead.
     */
    @Override
    public Object getItemAt(int position) {
        return getItem(position);
    }

    /**
     * PagedListAdapter does not override getItemId, so super gives RecyclerView.Adapter's NO_ID
     * (-1) for every position, skipping this class's override.
     */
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

    }

    @Override
    public List<UnifiedNativeAd> getNativeAds() {
        return ads;
    }

    @Override
    public Object getListItem(int position) {
        // Uses the same helper call as onBindViewHolder, so the result is the item that row
        // displays.
        return NotifBindingAdapters.getItemForPosition(this, position);
    }

    /**
     * The list differ reports changes at paged-list indexes, not at rows with the ad rows counted;
     * while ad rows may show, every row is redrawn instead.
     */
    @Override
    public void onCurrentListChanged(PagedList previousList, PagedList currentList) {
        if (isPlaceholderEnabled()) notifyDataSetChanged();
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
        // The paged list's own size, taken from the superclass rather than from the getItemCount
        // override.
        return super.getItemCount();
    }

    @Override
    public boolean hasMore() {
        return isEmpty();
    }

    @Override
    public boolean hasEmptyState() {
        return canLoadMore();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean isPlaceholderEnabled() {
        return NotifBindingAdapters.isPlaceholderEnabledFor(this);
    }

    @Override
    public int getOffset() {
        // Layout id of the item rows; any view type other than the simple ad layout is built as an
        // item row.
        return R.layout.item_notif_details_layout;
    }

    @Override
    public int getPlaceholderCount() {
        return 5;
    }

    @Override
    public int getLoadedCount() {
        // Layout id of the simple ad rows, also tested in onCreateViewHolder and onBindViewHolder;
        // the three values must match.
        return R.layout.item_ad_unified_simple;
    }

    @Override
    public int getAdCount() {
        return 2;
    }

    @Override
    public int getTotalCount() {
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        final BaseViewHolder viewHolder;
        if (viewType == R.layout.item_ad_unified_simple) {
            viewHolder = AdUnifiedSimpleViewHolder.Companion.create(parent);
        } else {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final NotifDetailsBinding binding = NotifDetailsBinding.inflate(inflater, parent, false);
            viewHolder = new NotifViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // The view type is computed again from the position, so it must equal what getItemViewType
        // gave for this position.
        if (NotifBindingAdapters.viewTypeForPosition(this, position) == R.layout.item_ad_unified_simple) {
            final UnifiedNativeAd nativeAd = NotifBindingAdapters.getAdForPosition(this, position);
            viewHolder.bind(nativeAd);
        } else {
            final Object item = NotifBindingAdapters.getItemForPosition(this, position);
            // A row with no resolved item, such as an unloaded placeholder, is not bound and keeps
            // its earlier listeners.
            if (item != null) {
                viewHolder.listeners = clickListener;
                viewHolder.bind(item);
            }
        }

    }
}
