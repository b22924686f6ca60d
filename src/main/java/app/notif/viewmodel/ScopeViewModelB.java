package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class ScopeViewModelB extends ViewModel {
    public final m.a.s_2 scope = h.a.a.a.v0.m.l1.a.c(null, 1, null);

    public ScopeViewModelB(Context context) {
        super();
        h.a.a.a.v0.m.l1.a.b(m.a.m0.a().plus(this.scope));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        h.a.a.a.v0.m.l1.a.m(this.scope, null, 1, null);
    }
}
