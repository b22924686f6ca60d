/*
 * Feeds a paged list of chat groups into a RecyclerView, with native ad rows mixed in.
 * NotifBindingAdapters works out the row count, ids, view types and the item or ad for each row
 * from this adapter's AdsPagedSource answers. The adapter itself mostly supplies raw data: the
 * paged list, the ads list, and its loading and ads flags. onCreateViewHolder and onBindViewHolder
 * both split rows on the simple ad layout id: item rows get the group listeners and the item, and
 * ad rows get a UnifiedNativeAd.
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

import app.databinding2.GroupChatItemBaseBinding;
import app.notif.ads.api.AdsPagedSource;
import app.ui.diff.MixedDiffCallback;
import app.notif.list.menu.AdUnifiedSimpleViewHolder;
import app.notif.list.menu.BaseViewHolder;
import app.notif.list.menu.GroupNotifViewHolder;
import app.ui.listeners.GroupNotifListeners;
import com.teltebex.notif.util.NotifBindingAdapters;

public final class ChatGroupAdapter
        extends PagedListAdapter
        implements AdsPagedSource {

    /**
     * Set through setLoading and reported back by isEmpty and, through isEmpty, by hasMore.
     */
    public boolean loading;

    /**
     * Set through setAdsLoading and reported back by canLoadMore and, through canLoadMore, by
     * hasEmptyState.
     */
    public boolean adsEnabled;

    public final GroupNotifListeners chatGroupClickListener;

    /**
     * getNativeAds returns this same list object, so ads a caller adds to it end up in this
     * adapter's list.
     */
    public List<UnifiedNativeAd> ads;

    public ChatGroupAdapter(@NotNull final GroupNotifListeners chatGroupClickListener) {
        super(new MixedDiffCallback());
        this.chatGroupClickListener = chatGroupClickListener;
        ads = new ArrayList<>();
    }

    /**
     * Indexes the paged list directly, unlike getListItem, which resolves an adapter row the same
     * way binding does; a placeholder that is not loaded yields null.
     */
    @Override
    public Object getItemAt(int position) {
        return getItem(position);
    }

    /**
     * PagedListAdapter keeps RecyclerView.Adapter's getItemId, which returns NO_ID (-1) for any
     * position, and calling super skips the getItemId override below, so this always returns -1.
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
        // Resolves the row through the same helper call that onBindViewHolder uses, so callers see
        // exactly the item a row shows.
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

    /**
     * The paged list's own size from the superclass, bypassing the getItemCount override above.
     */
    @Override
    public int countItems() {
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
        // Layout id of the item rows; onCreateViewHolder builds an item holder for every view type
        // other than the ad layout.
        return R.layout.item_notif_chat_group_layout;
    }

    @Override
    public int getPlaceholderCount() {
        return 5;
    }

    @Override
    public int getLoadedCount() {
        // Layout id of the ad rows, the same value onCreateViewHolder and onBindViewHolder compare
        // against; all three must stay equal for ad rows to get ad holders.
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
            final GroupChatItemBaseBinding binding = GroupChatItemBaseBinding.inflate(inflater, parent, false);
            viewHolder = new GroupNotifViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // The view type is recomputed from the position rather than read from the holder, so it
        // must agree with getItemViewType for the same position.
        if (NotifBindingAdapters.viewTypeForPosition(this, position) == R.layout.item_ad_unified_simple) {
            final UnifiedNativeAd nativeAd = NotifBindingAdapters.getAdForPosition(this, position);
            viewHolder.bind(nativeAd);
        } else {
            final Object item = NotifBindingAdapters.getItemForPosition(this, position);
            // When no item resolves for the row, such as an unloaded placeholder, nothing is bound
            // and the holder keeps its earlier listeners.
            if (item != null) {
                viewHolder.listeners = chatGroupClickListener;
                viewHolder.bind(item);
            }
        }

    }
}
