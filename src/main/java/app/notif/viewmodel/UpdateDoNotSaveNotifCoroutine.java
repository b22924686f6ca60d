package app.notif.viewmodel;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;

/**
 * Backs MainNotifsModel.updateDoNotSaveNotif. It takes two arguments: the scope value and the
 * completion.
 */
@h.t.j.a.e(c = "com.teltebex.notif.data.model.MainNotifsModel$updateDoNotSaveNotif$2", f = "MainNotifsModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateDoNotSaveNotifCoroutine extends h.t.j.a.h_2 implements h.v.b.p {

    public m.a.b0 scope;
    public final MainNotifsModel model;
    public final String packageName;
    public final boolean doNotSave;

    @Override
    public final h.t.d<h.p> create(Object value, h.t.d<?> completion) {
        // Each run gets a fresh instance that holds the same model, package and flag, and it keeps
        // the incoming value as its scope.
        UpdateDoNotSaveNotifCoroutine coroutine = new UpdateDoNotSaveNotifCoroutine(this.model, this.packageName, this.doNotSave, completion);
        coroutine.scope = (m.a.b0) value;
        return (h.t.d<h.p>) (h.t.d) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UpdateDoNotSaveNotifCoroutine) (Object) this.create(value, (h.t.d) completion)).invokeSuspend(h.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o.a.b.b.g.h_2.G4(result);
        // The cast below needs model.appDao to be an AppDao2; any other implementation throws
        // ClassCastException.
        AppDao appDao = this.model.appDao;
        // The flag is stored as 1 or 0. The boxed updateSave result is the coroutine's result.
        return new Integer(((AppDao2) appDao).updateSave(this.packageName, this.doNotSave ? 1 : 0));
    }

    public UpdateDoNotSaveNotifCoroutine(MainNotifsModel model, String packageName, boolean doNotSave, h.t.d completion) {
        super(2, completion);
        this.model = model;
        this.packageName = packageName;
        this.doNotSave = doNotSave;
    }
}
