/*
 * A coroutine body that reads app rows from the Room database, turns each row into an App, and
 * replaces AppConfigCache's package-keyed map and its active, muted and saved counters. invoke
 * first calls create, which builds a fresh instance bound to the given scope and context, then
 * runs invokeSuspend on it. The query is a blocking cursor read on whatever thread runs the
 * coroutine.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.notif.dao.AppDao2;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.teltebex.notif.data.cache.AppConfigCache$createCache$2", f = "AppConfigCache.kt", l = {}, m = "invokeSuspend")
public final class AppCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object obj, Object obj2) {
        // A new instance is made per invoke, so the captured scope is never shared between runs.
        return ((AppCacheLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        // A null continuation is rejected through checkNotNullParameter, which throws.
        if (dVar != null) {
            AppCacheLoader appCacheLoader = new AppCacheLoader(this.context, dVar);
            appCacheLoader.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) appCacheLoader;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    // Reloads the visible apps from the database and rebuilds the in-memory config cache and its counters
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppDao2 dao = (AppDao2) NotifTrackerDatabase.getInstance(this.context).appDao();
        if (dao == null) {
            throw null;
        }
        // An app is loaded if it can show notifications or has them turned off; one with
        // can_show_notif=0 and is_show_notif=1 is skipped. Names sort case-insensitively, so
        // "alpha" comes before "Beta".
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from app_table WHERE can_show_notif=1 or is_show_notif=0 ORDER BY app_name COLLATE NOCASE ASC", 0);
        // Room's guard that this blocking query is not run inside a suspending transaction.
        dao.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(dao.db, acquire, false, null);
        ArrayList arrayList;
        try {
            // Indexes are resolved by name once, before the loop; a missing column throws instead
            // of reading the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "package_name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "is_save");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_show_notif");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_chat_app");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_social_app");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "is_system_app");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "can_show_notif");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "removed");
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                boolean z = false;
                boolean z2 = query.getInt(columnIndexOrThrow3) != 0;
                boolean z3 = query.getInt(columnIndexOrThrow4) != 0;
                boolean z4 = query.getInt(columnIndexOrThrow6) != 0;
                boolean z5 = query.getInt(columnIndexOrThrow8) != 0;
                boolean z6 = query.getInt(columnIndexOrThrow9) != 0;
                // The constructor takes the name before the package, then save, show, system,
                // can-show and chat flags; favorite, social and removed are set through setters
                // afterwards.
                App app = new App(string2, string, z2, z3, z5, z6, z4);
                if (query.getInt(columnIndexOrThrow5) != 0) {
                    z = true;
                }
                app.setFavorite(z);
                app.setSocialApp(query.getInt(columnIndexOrThrow7) != 0);
                app.setRemoved(query.getInt(columnIndexOrThrow10) != 0);
                arrayList.add(app);
            }
        } finally {
            // Runs even if reading a row throws, so the cursor is closed and the query is returned
            // to Room's pool.
            query.close();
            acquire.release();
        }
        AppConfigCache appConfigCache = AppConfigCache.INSTANCE;
        // The counters are zeroed and a new map is filled, then swapped in whole, so a lookup
        // never sees a half-filled map; an empty result leaves an empty cache with all counts at 0.
        ConcurrentHashMap loaded = new ConcurrentHashMap();
        AppConfigCache appConfigCache2 = AppConfigCache.INSTANCE;
        AppConfigCache.mutedCount = 0;
        AppConfigCache appConfigCache3 = AppConfigCache.INSTANCE;
        AppConfigCache.savedCount = 0;
        AppConfigCache appConfigCache4 = AppConfigCache.INSTANCE;
        AppConfigCache.activeCount = 0;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                App app2 = (App) it.next();
                synchronized (loaded) {
                    // A duplicate package name replaces the earlier App in the map, yet both rows
                    // are still counted below.
                    loaded.put(app2.getPackageName(), app2);
                }
                // A removed app goes into the map but adds to no counter; an app that can show
                // notifications, is not removed, has them off and is saved adds one to active,
                // muted and saved alike.
                if (app2.getCanShowNotif() && !app2.getRemoved()) {
                    AppConfigCache appConfigCache5 = AppConfigCache.INSTANCE;
                    AppConfigCache.activeCount++;
                }
                if (!app2.getShowNotif() && app2.getCanShowNotif() && !app2.getRemoved()) {
                    AppConfigCache appConfigCache6 = AppConfigCache.INSTANCE;
                    AppConfigCache.mutedCount++;
                }
                if (app2.getSave() && app2.getCanShowNotif() && !app2.getRemoved()) {
                    AppConfigCache appConfigCache7 = AppConfigCache.INSTANCE;
                    AppConfigCache.savedCount++;
                }
            }
        }
        AppConfigCache.mAppConfig = loaded;
        return Unit.INSTANCE;
    }

    public AppCacheLoader(Context context, Continuation dVar) {
        super(2, dVar);
        this.context = context;
    }

    public final Context context;
    public CoroutineScope scope;
}
