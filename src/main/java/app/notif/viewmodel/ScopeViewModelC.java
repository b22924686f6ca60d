/*
 * Keeps a coroutine job tied to the main dispatcher for its whole lifetime. In onCleared it
 * cancels that job, which ends any work still running under it.
 */
package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class ScopeViewModelC extends ViewModel {
    public final CompletableJob scope = JobKt.Job(null);

    public ScopeViewModelC(Context context) {
        super();
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.scope));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.scope.cancel((CancellationException) null);
    }
}
