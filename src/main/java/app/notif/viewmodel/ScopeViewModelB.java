/*
 * Owns one coroutine job on the main dispatcher. Clearing the view model cancels the job and with
 * it any work still running beneath it.
 */
package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class ScopeViewModelB extends ViewModel {
    public final CompletableJob scope = JobKt.Job(null);

    public ScopeViewModelB(Context context) {
        super();
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.scope));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.scope.cancel((CancellationException) null);
    }
}
