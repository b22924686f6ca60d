/*
 * Holds the notification DAO and a main-thread coroutine scope that other classes launch work in,
 * such as the clear-all dialog listener.
 */
package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.notif.dao.NotifDao;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class NotifViewModel extends ViewModel {

  public boolean initialized;
  public NotifDao notifDao;
  public final CompletableJob job;
  public final CoroutineScope coroutineScope;

  public NotifViewModel(Context context, NotifDao notifDAO) {
    super();
    this.notifDao = notifDAO;
    this.job = JobKt.Job(null);
    // coroutineScope is built on job, so its coroutines are children of that job.
    this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
  }

  @Override
  public void onCleared() {
    super.onCleared();
    // Cancelling the parent job stops every coroutine still running in coroutineScope.
    this.job.cancel((CancellationException) null);
  }
}
