package com.teltebex.notif.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltebex.notif.data.database.NotifTrackerDatabase;

import app.cache.AppConfigCache;
import app.notif.dao.AppDao2;

/**
 * Background work for an uninstalled package: marks its app_table row removed (the row and its
 * settings stay, for a later reinstall), then refreshes the config cache and the summary
 * notification when a row changed.
 */
public final class PackageRemovedTask implements Runnable {
    public final Context context;
    public final String pkgName;

    public PackageRemovedTask(Context context, String pkgName) {
        this.context = context.getApplicationContext();
        this.pkgName = pkgName;
    }

    @Override
    public void run() {
        AppDao2 dao = (AppDao2) NotifTrackerDatabase.getInstance(context).appDao();
        dao.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.markRemovedStatement.acquire();
        statement.bindString(1, pkgName);
        dao.db.beginTransaction();
        int updatedRows;
        try {
            updatedRows = statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            dao.markRemovedStatement.release(statement);
        }
        if (updatedRows > 0) {
            AppConfigCache.INSTANCE.updateAppConfig(context, pkgName);
            context.sendBroadcast(new Intent("ACTION_UPDATE_FG_NOTIF_CONTENT"));
        }
    }
}
