package unnamed;

import android.content.Context;
import android.content.Intent;

import com.teltebex.notif.data.Notif;

import h.p;

import app.notif.viewmodel.MainNotifsViewModel;
import app.notif.viewmodel.NotifItemDeleteJob;
import app.notif.ui.tabs.AppWithNotifsFragment;

/**
 * Kind 0 sends a click broadcast for the notif and kind 1 starts a delete job for it; both return
 * p.a when notif is not null.
 */
public final class NotifClickHandler extends h.v.c.j implements h.v.b.l {
    public final int kind;
    public final Object fragment;

    public final Object invoke(Object value) {

        Notif notif;
        switch(this.kind) {
            case 0:
                notif = (Notif)value;
                if (notif != null) {
                    Context activity = ((AppWithNotifsFragment)this.fragment).getActivity();
                    // With no attached activity nothing is broadcast, but the call still returns
                    // normally.
                    if (activity != null) {
                        MainNotifsViewModel viewModel = ((AppWithNotifsFragment)this.fragment).getViewModel();
                        // A missing view model throws before any broadcast is sent.
                        if (viewModel == null) {
                            throw null;
                        }
                        // The broadcast carries the package name, the pending intent key and the
                        // content hash, converted to a string, under these extra keys.
                        Intent intent = new Intent("ACTION_CLICK_NOTIF");
                        intent.putExtra("extra_pkg_name", notif.getPackageName());
                        intent.putExtra("extra_data", notif.getPendingIntentKey());
                        intent.putExtra("extra_hash_ct", String.valueOf(notif.getHashContent()));
                        activity.sendBroadcast(intent);
                    }

                    return p.a;
                }

                // A null notif always ends in an exception after h.v.c.i.i is called with the
                // parameter name.
                h.v.c.i.i("notif");
                throw null;
            case 1:
                notif = (Notif)value;
                if (notif != null) {
                    MainNotifsViewModel viewModel = ((AppWithNotifsFragment)this.fragment).getViewModel();
                    h.a.a.a.v0.m.l1.a.b0(viewModel.coroutineScope, null, null, new NotifItemDeleteJob(viewModel, notif, null), 3, null);
                    return p.a;
                }

                h.v.c.i.i("notif");
                throw null;
            default:
                throw null;
        }
    }

    public NotifClickHandler(int kind, Object fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
}
