/*
 * Lists and toggles the apps flagged as chat apps. loadAppNames reads package names with
 * is_chat_app set to 1 from app_table, sorted by app name ignoring case. toggleApp launches a
 * coroutine in the shared scope that does the per-app change.
 */
package app.data.settings;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;
import app.search.AppSearchBase;

import com.teltebex.notif.data.App;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a ViewModel that manages the apps marked as chat apps.
 */
public final class ChatAppSettingModel extends AppSettingViewModel {


    public ChatAppSettingModel(Context context, AppDao appDao, AppSearchBase appSearchBase) {
        super(context, appDao, null, appSearchBase);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (appDao == null) {
            Intrinsics.checkNotNullParameter(null, "appDao");
            throw null;
        }
    }

    @Override
    public void toggleApp(App app) {
        // The selected flag is left to the launched job; nothing changes on the App before it
        // runs.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> ChatAppItemClickJobKt.ChatAppItemClickJob(this, app, continuation));
    }

    @Override
    public Object loadAppNames(Continuation<? super List<String>> continuation) {
        // A null DAO throws at once; a DAO that is not an AppDao2 fails the cast.
        AppDao2 appDao = (AppDao2) this.dao;
        if (appDao == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT package_name from app_table WHERE is_chat_app=1 ORDER BY app_name COLLATE NOCASE ASC",
                0);
        // Fails if called inside a suspending Room transaction; the read runs synchronously and
        // the continuation is never used.
        appDao.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(appDao.db, query, false, null);
        ArrayList<String> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is closed and the query is
            // returned to Room's pool.
            cursor.close();
            query.release();
        }
        return list;
    }

}
