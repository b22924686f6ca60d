package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.notif.dao.NotifDao;

public final class NotifViewModel extends ViewModel {

  public boolean initialized;
  public NotifDao notifDao;
  public final m.a.s_2 job;
  public final m.a.b0 coroutineScope;

  /**
   * The DAO is kept in a non-final field and may be replaced later.
   */
  public NotifViewModel(Context context, NotifDao notifDAO) {
    super();
    this.notifDao = notifDAO;
    this.job = h.a.a.a.v0.m.l1.a.c(null, 1, null);
    // job is assigned first so the scope is built from this instance's own job.
    this.coroutineScope = h.a.a.a.v0.m.l1.a.b(m.a.m0.a().plus(this.job));
  }

  @Override
  public void onCleared() {
    super.onCleared();
    h.a.a.a.v0.m.l1.a.m(this.job, null, 1, null);
  }
}
