/*
 * A suspend lambda that stores a package's do-not-save flag. It converts the boolean to 1 or 0,
 * passes it with the package name to the DAO's updateSave, and returns the boxed int result.
 * create copies the captured model, package and flag into a new instance bound to the given
 * continuation. invoke runs create and then invokeSuspend, so each invocation starts from a fresh
 * object.
 */
package app.notif.viewmodel;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.teltebex.notif.data.model.MainNotifsModel$updateDoNotSaveNotif$2", f = "MainNotifsModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateDoNotSaveNotifCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public CoroutineScope scope;
    public final MainNotifsModel model;
    public final String packageName;
    public final boolean doNotSave;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UpdateDoNotSaveNotifCoroutine coroutine = new UpdateDoNotSaveNotifCoroutine(this.model, this.packageName, this.doNotSave, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UpdateDoNotSaveNotifCoroutine) (Object) this.create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any database write happens.
        ResultKt.throwOnFailure(result);
        // The cast below needs model.appDao to be an AppDao2; any other implementation throws
        // ClassCastException.
        AppDao appDao = this.model.getAppDao();
        // There is no suspension point, so the result is returned directly. For example, doNotSave
        // true writes 1.
        return new Integer(((AppDao2) appDao).updateSave(this.packageName, this.doNotSave ? 1 : 0));
    }

    public UpdateDoNotSaveNotifCoroutine(MainNotifsModel model, String packageName, boolean doNotSave, Continuation completion) {
        // Arity 2 matches Function2: scope and continuation.
        super(2, completion);
        this.model = model;
        this.packageName = packageName;
        this.doNotSave = doNotSave;
    }
}
