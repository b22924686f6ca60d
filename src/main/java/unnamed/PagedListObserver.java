/*
 * Observer that passes each PagedList it receives to AppWithNotifsFragment.submitPagedList
 * together with the stored adapter. Kinds 0 and 1 take identical steps, and any other kind throws
 * NullPointerException on the first change.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.notif.ads.adapter.AdsPagedAdapter;
import app.notif.ui.tabs.AppWithNotifsFragment;

public final class PagedListObserver<T> implements Observer {
    public final int kind;
    public final Object adapter;
    public final Object fragment;

    public void onChanged(Object value) {
        AppWithNotifsFragment notifsFragment;
        AdsPagedAdapter pagedAdapter;
        PagedList list;
        switch(this.kind) {
            case 0:
                list = (PagedList)value;
                notifsFragment = (AppWithNotifsFragment)this.fragment;
                pagedAdapter = (AdsPagedAdapter)this.adapter;
                // A null list fails the Kotlin not-null check here, which names it "it", before
                // anything is submitted.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                AppWithNotifsFragment.submitPagedList(notifsFragment, pagedAdapter, list);
                break;
            case 1:
                list = (PagedList)value;
                notifsFragment = (AppWithNotifsFragment)this.fragment;
                pagedAdapter = (AdsPagedAdapter)this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                AppWithNotifsFragment.submitPagedList(notifsFragment, pagedAdapter, list);
                break;
            default:
                throw null;
        }

    }

    /**
     * adapter must be an AdsPagedAdapter and fragment an AppWithNotifsFragment, passed in that
     * order.
     */
    public PagedListObserver(int kind, Object adapter, Object fragment) {
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
