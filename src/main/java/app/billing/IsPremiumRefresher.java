package app.billing;

import android.content.SharedPreferences;

import app.billing.repo.BillingRepository;
import app.notif.viewmodel.AppPreferences;
import app.notif.core.data.settings.SettingsModel;

import com.teltebex.notif.NotifTrackerApp;

import h.t.d;
import h.t.j.a.e;
import h.t.j.a.h_2;
import h.v.b.p;
import h.v.c.i;

import m.a.b0;

@e(f = "BillingHelper.kt", l = {}, m = "invokeSuspend", c = "com.teltebex.notif.general.billing.BillingHelper$Companion$isPremium$1")
public final class IsPremiumRefresher extends h_2 implements p {
    public b0 scope;
    public final boolean forceRefresh;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs on a fresh copy built by create, so scope is never shared between
        // calls.
        return ((IsPremiumRefresher) (Object) this.create(p1, (d) p2)).invokeSuspend(h.p.a);
    }

    @Override
    public final d<h.p> create(Object value, d<?> completion) {
        if (completion == null) {
            i.i("completion");
            throw null;
        }

        // The copy keeps forceRefresh; scope comes from the value passed in.
        IsPremiumRefresher refresher = new IsPremiumRefresher(this.forceRefresh, completion);
        refresher.scope = (b0) value;
        return (d) refresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o.a.b.b.g.h_2.G4(result);
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week. A missing gms_auth_valid_time reads as
        // 0, so a device with no stored validation always refreshes.
        long currentTime = System.currentTimeMillis();
        AppPreferences preferences = AppPreferences.companion.getInstance();
        SettingsModel mSettingsModel = preferences.settingsModel;
        // Reading the stored time needs both the settings model and its preferences. If either is
        // null, the method stops with an exception.
        if (mSettingsModel == null) {
            i.j("mSettingsModel");
            throw null;
        } else {
            SharedPreferences pref = mSettingsModel.prefs;
            if (pref == null) {
                i.i("pref");
                throw null;
            } else {
                // refreshes billing once the last validation is a week old, or when forced
                if (currentTime - pref.getLong("gms_auth_valid_time", 0L) >= 604800000L || this.forceRefresh) {
                    BillingRepository.SingletonFactory factory = BillingRepository.singletonFactory;
                    NotifTrackerApp app = NotifTrackerApp.emptyInstance;
                    factory.getInstance(NotifTrackerApp.getInstance()).initialize();
                    return h.p.a;
                } else {
                    return h.p.a;
                }
            }
        }
    }

    public IsPremiumRefresher(boolean forceRefresh, d completion) {
        super(2, completion);
        this.forceRefresh = forceRefresh;
    }
}
