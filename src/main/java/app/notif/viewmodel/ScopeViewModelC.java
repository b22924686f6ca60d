package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class ScopeViewModelC extends ViewModel {
    public final m.a.s_2 scope = h.a.a.a.v0.m.l1.a.c(null, 1, null);

    /**
     * Field initialisers run before the constructor body, so scope is already set when it is
     * passed on.
     */
    public ScopeViewModelC(Context context) {
        super();
        h.a.a.a.v0.m.l1.a.b(m.a.m0.a().plus(this.scope));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        h.a.a.a.v0.m.l1.a.m(this.scope, null, 1, null);
    }
}
