package app.data.settings;

import app.cache.AppConfigCache;
import app.notif.dao.AppDao2;

import h.t.d;
import h.v.c.i;

import m.a.b0;

/**
 * Coroutine body that stores an app's show-notification state and refreshes the app's cached config.
 */
@h.t.j.a.e(c = "com.teltebex.notif.data.model.settings.BlockAppSettingModel$updateAppShowNotifState$2", f = "BlockAppSettingModel.kt", l = {}, m = "invokeSuspend")
public final class BlockAppShowNotifUpdate extends h.t.j.a.h_2 implements h.v.b.p {
    public b0 coroutineScope;
    public final String packageName;
    public final int showNotif;
    public final BlockAppSettingModel model;

    // Builds a fresh instance for each run with the same model, package and state, and keeps value
    // as its scope. value must be a b0 or the cast fails.
    @Override
    public final d<h.p> create(Object value, d<?> completion) {
        if (completion == null) {
            i.i("completion");
            throw null;
        }
        BlockAppShowNotifUpdate notifUpdate = new BlockAppShowNotifUpdate(this.model, this.packageName, this.showNotif, completion);
        notifUpdate.coroutineScope = (b0) value;
        return (d<h.p>) (d) notifUpdate;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BlockAppShowNotifUpdate) (Object) create(value, (d<?>) completion)).invokeSuspend(h.p.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        o.a.b.b.g.h_2.G4(object);
        ((AppDao2) this.model.dao).updateShowNotif(this.packageName, this.showNotif);
        // Runs only after updateShowNotif returns, so the cache is refreshed after the write. If
        // the write throws, the refresh is skipped.
        AppConfigCache.INSTANCE.updateAppConfig(this.model.appContext, packageName);
        return h.p.a;
    }

    public BlockAppShowNotifUpdate(BlockAppSettingModel model, String packageName, int showNotif, d completion) {
        super(2, completion);
        this.model = model;
        this.packageName = packageName;
        this.showNotif = showNotif;
    }
}
