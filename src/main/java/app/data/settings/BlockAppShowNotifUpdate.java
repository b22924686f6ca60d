/*
 * Runs one coroutine step that writes an app's show-notification value through the model's app
 * DAO. It then refreshes that package's entry in AppConfigCache, so readers of the cache see the
 * stored value. invoke creates a fresh copy bound to the given scope and runs invokeSuspend at
 * once; the body has no suspension points.
 */
package app.data.settings;

import app.cache.AppConfigCache;
import app.notif.dao.AppDao2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that stores an app's show-notification state and refreshes the app's cached config.
 */
@DebugMetadata(c = "com.teltebex.notif.data.model.settings.BlockAppSettingModel$updateAppShowNotifState$2", f = "BlockAppSettingModel.kt", l = {}, m = "invokeSuspend")
public final class BlockAppShowNotifUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from the scope passed to invoke; invokeSuspend never reads it.
    public CoroutineScope coroutineScope;
    public final String packageName;
    public final int showNotif;
    public final BlockAppSettingModel model;

    // Builds a fresh instance for each run with the same model, package and state, and keeps value
    // as its scope. value must be a CoroutineScope or the cast fails.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        BlockAppShowNotifUpdate notifUpdate = new BlockAppShowNotifUpdate(this.model, this.packageName, this.showNotif, completion);
        notifUpdate.coroutineScope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) notifUpdate;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value becomes the new copy's scope and completion its continuation; the result is Unit
        // once the body returns.
        return ((BlockAppShowNotifUpdate) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure, so no write happens after an
        // error; the model's dao must be an AppDao2 for the cast below.
        ResultKt.throwOnFailure(object);
        ((AppDao2) this.model.dao).updateShowNotif(this.packageName, this.showNotif);
        // Runs only after the DAO update returns, so an exception there leaves the cache as it
        // was.
        AppConfigCache.INSTANCE.updateAppConfig(this.model.appContext, packageName);
        return Unit.INSTANCE;
    }

    public BlockAppShowNotifUpdate(BlockAppSettingModel model, String packageName, int showNotif, Continuation completion) {
        super(2, completion);
        this.model = model;
        this.packageName = packageName;
        this.showNotif = showNotif;
    }
}
