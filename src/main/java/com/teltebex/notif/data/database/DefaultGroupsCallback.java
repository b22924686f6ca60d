/*
 * Seeds the group table with four default groups when Room first creates the database. getInstance
 * in NotifTrackerDatabase hands this callback a shared ref and a context. onCreate then queues one
 * task on a new single-thread executor. That task reads the built database out of the ref, builds
 * the groups from string resources and inserts them through the DAO in one transaction.
 * MIGRATION_1_2 writes the same four rows for upgraded installs, so the ids, colors, numbers and
 * priorities here must stay in step with it.
 */
package com.teltebex.notif.data.database;

import android.content.Context;
import android.content.res.Resources;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.notif.dao.AppGroupDao;
import app.notif.dao.AppGroupDaoImpl;

// Inserts the default groups on a background thread when the database is first created.
public final class DefaultGroupsCallback extends RoomDatabase.Callback
{
    /**
     * Shared with getInstance, which stores the built database in element; the insert task reads
     * the database from there rather than using the raw db passed to onCreate.
     */
    public final Ref.ObjectRef ref;
    /**
     * Supplies the resources for the localized group names.
     */
    public final Context context;

    /**
     * Runs only when the database file is first created, and moves the inserts to another thread
     * so onCreate returns without waiting on them. A null db ends in a NullPointerException before
     * any work is done.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db)
    {

        if (db == null) {
            Intrinsics.checkNotNullParameter(null, "db");
            throw null;
        }

        super.onCreate(db);
        // A new single-thread executor is made on each call, and it runs just this one task.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable()
        {
            @Override
            public final void run()
            {
                // If the ref is still empty when the task runs, or the DAO is null, nothing is
                // inserted and no error is raised.
                NotifTrackerDatabase database = (NotifTrackerDatabase)DefaultGroupsCallback.this.ref.element;
                if (database != null) {
                    AppGroupDao groupDao = database.appGroupDao();
                    if (groupDao != null) {
                        AppGroup.Companion companion = AppGroup.Companion;
                        Context context = DefaultGroupsCallback.this.context;
                        if (companion == null) {
                            throw null;
                        } else if (context == null) {
                            Intrinsics.checkNotNullParameter(null, "context");
                            throw null;
                        } else {
                            ArrayList<AppGroup> groups = new ArrayList();

                            Resources res = context.getResources();

                            // Group: new
                            String groupName = res.getString(R.string.tab_new);
                            Intrinsics.checkExpressionValueIsNotNull(groupName, "res.getString(R.string.tab_new)");

                            // The color and number match the color and iconId that the migration
                            // writes for id 1 ('#F57C00', 26).
                            AppGroup newGroup = new AppGroup(groupName, "#F57C00", 26);

                            // Fixed ids 1 to 4 are the keys the migration's INSERT OR IGNORE uses,
                            // so both paths describe the same rows.
                            newGroup.setId(1);
                            newGroup.setVisible(true);
                            // Priorities run -1073741824, 1, 2 and 1073741823 for new, favorite,
                            // chat and all, so ordering by value puts new first and all last.
                            newGroup.setPriority(-1073741824);
                            newGroup.setAllowEdit(true);
                            // Only new and all turn the settings menu off, matching the 0 the
                            // migration writes for ids 1 and 4.
                            newGroup.setHasSettingMenu(false);
                            newGroup.setDefaultGroup(true);

                            // Group: favorite
                            groupName = res.getString(R.string.tab_favorite);
                            Intrinsics.checkExpressionValueIsNotNull(groupName, "res.getString(R.string.tab_favorite)");
                            AppGroup favoriteGroup = new AppGroup(groupName, "#FF4081", 27);

                            favoriteGroup.setId(2);
                            favoriteGroup.setVisible(true);
                            favoriteGroup.setPriority(1);
                            favoriteGroup.setAllowEdit(true);
                            favoriteGroup.setDefaultGroup(true);

                            // Group: chat
                            groupName = res.getString(R.string.tab_chat);
                            Intrinsics.checkExpressionValueIsNotNull(groupName, "res.getString(R.string.tab_chat)");
                            AppGroup chatGroup = new AppGroup(groupName, "#2979ff", 28);

                            chatGroup.setId(3);
                            chatGroup.setVisible(true);
                            chatGroup.setPriority(2);
                            chatGroup.setAllowEdit(true);
                            chatGroup.setDefaultGroup(true);

                            // Group: all
                            groupName = res.getString(R.string.tab_all);
                            Intrinsics.checkExpressionValueIsNotNull(groupName, "res.getString(R.string.tab_all)");
                            AppGroup allGroup = new AppGroup(groupName, "#009840", 29);

                            allGroup.setId(4);
                            allGroup.setVisible(true);
                            allGroup.setPriority(1073741823);
                            allGroup.setAllowEdit(true);
                            allGroup.setHasSettingMenu(false);
                            allGroup.setDefaultGroup(true);

                            groups.add(newGroup);
                            groups.add(favoriteGroup);
                            groups.add(chatGroup);
                            groups.add(allGroup);

                            ArrayList defaultGroups = (ArrayList)groups;

                            // The cast reaches the DAO's database field so the four inserts can
                            // share one transaction, and it holds only while the DAO instance is
                            // this class.
                            AppGroupDaoImpl dao = (AppGroupDaoImpl) groupDao;

                            // Either all four groups are committed or none are: if an insert
                            // throws, setTransactionSuccessful is skipped and endTransaction in
                            // finally rolls the work back.
                            dao.database.beginTransaction();
                            try {

                                for (AppGroup group : (ArrayList<AppGroup>) defaultGroups) {
                                    dao.insert(group);
                                }
                                dao.database.setTransactionSuccessful();
                            } finally {
                                dao.database.endTransaction();
                            }

                        }
                    }
                }
            }
        });
        // The queued task still runs, because shutdown only refuses new tasks; the thread ends
        // once the inserts finish.
        executor.shutdown();
    }

    @Override
    public void onOpen( SupportSQLiteDatabase db)
    {
        if (db == null) {
            Intrinsics.checkNotNullParameter(null, "db");
            throw null;
        } else {
            // Adds nothing beyond the null check, so no seeding happens on later opens.
            super.onOpen(db);
        }
    }

    /**
     * Built inside getInstance before build() is called, so ref.element is not yet set to the new
     * database here.
     */
    public DefaultGroupsCallback( Ref.ObjectRef ref,  Context context )
    {
        this.ref = ref;
        this.context = context;
    }
}
