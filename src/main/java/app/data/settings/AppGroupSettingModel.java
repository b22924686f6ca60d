/*
 * Backs the app list of one app group. groupId picks the group, and loadAppNames reads that
 * group's package list through the group DAO and keeps it in selectedPackageNames. toggleApp flips
 * an app's selected flag, then a coroutine in the shared scope persists the change. Set groupId
 * before calling loadAppNames.
 */
package app.data.settings;

import android.content.Context;

import app.notif.dao.AppDao;
import app.notif.dao.AppGroupDao;
import app.notif.dao.AppGroupDaoImpl;
import app.search.AppSearchBase;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.AppGroup;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a ViewModel that manages the apps of an app group.
 */
public final class AppGroupSettingModel extends AppSettingViewModel {

    /**
     * Only values above zero are looked up; the default -1 and also 0 make loadAppNames return an
     * empty list.
     */
    public int groupId; // id of the selected group, -1 when none
    /**
     * Replaced on each lookup with a groupId above zero, and set to null when the DAO or the group
     * is missing; an early empty-list return leaves it unchanged.
     */
    public ArrayList<String> selectedPackageNames;
    public String filterText;

    public AppGroupSettingModel(Context context, AppDao appDao, AppGroupDao appGroupDao, AppSearchBase appSearchBase) {
        super(context, appDao, appGroupDao, appSearchBase);
        this.groupId = -1;
        this.filterText = "";
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (appDao == null) {
            Intrinsics.checkNotNullParameter(null, "appDao");
            throw null;
        }
        if (appGroupDao == null) {
            Intrinsics.checkNotNullParameter(null, "appGroupDAO");
            throw null;
        }
    }

    @Override
    public void toggleApp(App app) {
        // Flipped right away so the item shows its new state before the launched job finishes.
        app.setSelected(!app.isSelected());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> AnAppItemClickJobKt.AnAppItemClickJob(this, app, continuation));
    }

    @Override
    public Object loadAppNames(Continuation<? super List<String>> continuation) {
        int groupId = this.groupId;
        if (groupId <= 0) {
            return CollectionsKt.emptyList();
        }

        AppGroup maybeAppGroup;
        ArrayList<String> list;
        AppGroupDao dAO = this.prefs;
        // The group DAO must be an AppGroupDaoImpl or the cast fails; the lookup returns without
        // suspending, so the continuation goes unused.
        if (dAO != null && (maybeAppGroup = ((AppGroupDaoImpl) dAO).getGroupById(groupId)) != null) {
            list = maybeAppGroup.getAppPkgList();
        } else {
            list = null;
        }
        this.selectedPackageNames = list;
        return list;
    }
}
