/*
 * Bound to an AppWithNotifsFragment, whose activity and view model supply what both kinds need.
 * Kind 0 packs the notif's package name, pending intent key and content hash into
 * ACTION_CLICK_NOTIF extras. Kind 1 runs NotifItemDeleteJob in the view model's coroutine scope.
 * Unknown kinds throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.teltebex.notif.data.Notif;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.notif.viewmodel.MainNotifsModel;
import app.notif.viewmodel.NotifItemDeleteJob;
import app.notif.ui.tabs.AppWithNotifsFragment;

/**
 * Kind 0 sends a click broadcast for the notif and kind 1 starts a delete job for it; both return
 * Unit when notif is not null.
 */
public final class NotifClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object fragment;

    public final Object invoke(Object value) {

        Notif notif;
        switch(this.kind) {
            case 0:
                notif = (Notif)value;
                if (notif != null) {
                    Context activity = ((AppWithNotifsFragment)this.fragment).getActivity();
                    // Without an activity, for example when the fragment is detached, no broadcast
                    // is sent but Unit is still returned.
                    if (activity != null) {
                        MainNotifsModel viewModel = ((AppWithNotifsFragment)this.fragment).getViewModel();
                        if (viewModel == null) {
                            throw null;
                        }
                        Intent intent = new Intent("ACTION_CLICK_NOTIF");
                        intent.putExtra("extra_pkg_name", notif.getPackageName());
                        intent.putExtra("extra_data", notif.getPendingIntentKey());
                        // The hash is converted with String.valueOf, so this extra is sent as a
                        // String.
                        intent.putExtra("extra_hash_ct", String.valueOf(notif.getHashContent()));
                        activity.sendBroadcast(intent);
                    }

                    return Unit.INSTANCE;
                }

                // A null notif always ends in an exception naming the parameter.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "notif");
                throw null;
            case 1:
                notif = (Notif)value;
                if (notif != null) {
                    MainNotifsModel viewModel = ((AppWithNotifsFragment)this.fragment).getViewModel();
                    // CoroutineStart.DEFAULT schedules the job at once on the scope's dispatcher;
                    // invoke returns Unit without waiting for it.
                    BuildersKt.launch(viewModel.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new NotifItemDeleteJob(viewModel, notif).run(continuation));
                    return Unit.INSTANCE;
                }

                // As in kind 0, a null notif throws from the not-null check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "notif");
                throw null;
            default:
                throw null;
        }
    }

    public NotifClickHandler(int kind, Object fragment) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
}
