/*
 * Writes an app's favorite value through a prepared statement kept by the app DAO, inside a
 * transaction. Afterwards it refreshes the package's entry in AppConfigCache so the cached config
 * matches the database. invoke calls create for a fresh copy bound to the scope and runs
 * invokeSuspend directly; nothing in the body suspends.
 */
package app.data.settings;

import androidx.sqlite.db.SupportSQLiteStatement;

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
 * Coroutine body that stores an app's favorite flag and refreshes the app's cached config.
 */
@DebugMetadata(c = "com.teltebex.notif.data.model.settings.FavoriteAppSettingModel$updateFavoriteApp$2", f = "FavoriteAppSettingModel.kt", l = {}, m = "invokeSuspend")
public final class FavoriteAppUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope coroutineScope;
    public final String packageName;
    public final int appId;
    public final FavoriteAppSettingModel model;

    // Builds a fresh instance for each run with the same model, package and id, and keeps value as
    // its scope. value must be a CoroutineScope or the cast fails.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        FavoriteAppUpdate favoriteAppUpdate = new FavoriteAppUpdate(this.model, this.packageName, this.appId, completion);
        favoriteAppUpdate.coroutineScope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) favoriteAppUpdate;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The new copy takes value as its scope and completion as its continuation, and the body
        // runs at once with Unit.
        return ((FavoriteAppUpdate) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure result is rethrown before any database work; the model's dao must be an
        // AppDao2.
        ResultKt.throwOnFailure(object);
        AppDao2 appDao = (AppDao2) this.model.dao;
        // Room rejects this blocking write when a suspending transaction is open on the calling
        // thread.
        appDao.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = appDao.favoriteAppStatement.acquire();
        // Parameter 1 takes appId; parameter 2 takes packageName, or SQL NULL when the package is
        // null.
        statement.bindLong(1, this.appId);
        if (this.packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, this.packageName);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back; the finally block also returns the statement to the DAO for reuse.
        appDao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            appDao.db.setTransactionSuccessful();
        } finally {
            appDao.db.endTransaction();
            appDao.favoriteAppStatement.release(statement);
        }
        // Reached only after a committed write, so a failed update leaves the cache unchanged.
        AppConfigCache.INSTANCE.updateAppConfig(this.model.appContext, packageName);
        return Unit.INSTANCE;
    }

    public FavoriteAppUpdate(FavoriteAppSettingModel model, String packageName, int appId, Continuation completion) {
        super(2, completion);
        this.model = model;
        this.packageName = packageName;
        this.appId = appId;
    }
}
