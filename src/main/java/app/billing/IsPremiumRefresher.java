/*
 * Runs as a coroutine body that re-initializes the BillingRepository singleton when the stored
 * validation time is stale or when forceRefresh is set. invoke builds a fresh instance through
 * create, which copies forceRefresh and stores the scope, and then runs invokeSuspend with Unit.
 * invokeSuspend reads the timestamp from the SharedPreferences held by the AppPreferences
 * singleton, so that singleton and its settings model must be set up before this runs. Every path
 * returns Unit in one step without suspending.
 */
package app.billing;

import android.content.SharedPreferences;

import app.billing.repo.BillingRepository;
import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.PreferencesHolder;

import com.teltebex.notif.NotifTrackerApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "BillingHelper.kt", l = {}, m = "invokeSuspend", c = "com.teltebex.notif.general.billing.BillingHelper$Companion$isPremium$1")
public final class IsPremiumRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final boolean forceRefresh;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((IsPremiumRefresher) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }

        // Each call builds a new instance that carries the same forceRefresh, so one lambda can be
        // invoked more than once without sharing scope state.
        IsPremiumRefresher refresher = new IsPremiumRefresher(this.forceRefresh, completion);
        refresher.scope = (CoroutineScope) value;
        return (Continuation) refresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result is a failure, its exception is rethrown here before any preference
        // is read.
        ResultKt.throwOnFailure(result);
        long currentTime = System.currentTimeMillis();
        AppPreferences preferences = AppPreferences.Companion.getInstance();
        PreferencesHolder mSettingsModel = preferences.mSettingsModel;
        if (mSettingsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingsModel");
            throw null;
        } else {
            SharedPreferences pref = mSettingsModel.pref;
            if (pref == null) {
                Intrinsics.checkNotNullParameter(null, "pref");
                throw null;
            } else {
                // refreshes billing once the last validation is a week old, or when forced
                if (currentTime - pref.getLong("gms_auth_valid_time", 0L) >= 604800000L || this.forceRefresh) {
                    BillingRepository.Companion.getInstance(NotifTrackerApp.getInstance()).initialize();
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
            }
        }
    }

    public IsPremiumRefresher(boolean forceRefresh, Continuation completion) {
        super(2, completion);
        this.forceRefresh = forceRefresh;
    }
}
