package app.data.settings;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.AppConfigCache;
import app.notif.dao.AppDao2;

import h.t.d;
import h.v.c.i;

import m.a.b0;

/**
 * Coroutine body that stores an app's favorite flag and refreshes the app's cached config.
 */
@h.t.j.a.e(c = "com.teltebex.notif.data.model.settings.FavoriteAppSettingModel$updateFavoriteApp$2", f = "FavoriteAppSettingModel.kt", l = {}, m = "invokeSuspend")
public final class FavoriteAppUpdate extends h.t.j.a.h_2 implements h.v.b.p {
    public b0 coroutineScope;
    public final String packageName;
    public final int appId;
    public final FavoriteAppSettingModel model;

    // Builds a fresh instance for each run with the same model, package and id, and keeps value as
    // its scope. value must be a b0 or the cast fails.
    @Override
    public final d<h.p> create(Object value, d<?> completion) {
        if (completion == null) {
            i.i("completion");
            throw null;
        }
        FavoriteAppUpdate favoriteAppUpdate = new FavoriteAppUpdate(this.model, this.packageName, this.appId, completion);
        favoriteAppUpdate.coroutineScope = (b0) value;
        return (d<h.p>) (d) favoriteAppUpdate;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FavoriteAppUpdate) (Object) create(value, (d<?>) completion)).invokeSuspend(h.p.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        o.a.b.b.g.h_2.G4(object);
        AppDao2 appDao = (AppDao2) this.model.dao;
        appDao.db.assertNotSuspendingTransaction();
        // The shared statement is released in the finally block after the transaction ends, so it
        // goes back to appDao even when the update throws.
        SupportSQLiteStatement statement = appDao.favoriteAppStatement.acquire();
        statement.bindLong(1, this.appId);
        // bindString rejects null, so a missing package name is bound as SQL NULL instead.
        if (this.packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, this.packageName);
        }
        appDao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marked successful only after the update returns. If it throws, endTransaction rolls
            // the change back.
            appDao.db.setTransactionSuccessful();
        } finally {
            appDao.db.endTransaction();
            appDao.favoriteAppStatement.release(statement);
        }
        // Runs only after the transaction ends successfully. A failed update skips the cache
        // refresh.
        AppConfigCache.INSTANCE.updateAppConfig(this.model.appContext, packageName);
        return h.p.a;
    }

    public FavoriteAppUpdate(FavoriteAppSettingModel model, String packageName, int appId, d completion) {
        super(2, completion);
        this.model = model;
        this.packageName = packageName;
        this.appId = appId;
    }
}
