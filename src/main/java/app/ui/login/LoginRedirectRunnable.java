/*
 * Runnable that moves from a LoginActivity to MainActivity, starting it as the root of a fresh
 * task and handing over the login activity's tabId.
 */
package app.ui.login;

import android.content.Intent;

import com.teltebex.notif.ui.activity.MainActivity;
import com.teltebex.notif.ui.activity.security.LoginActivity;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRedirectRunnable implements Runnable {
    @Override
    public final void run() {
        // First, finish the activity, then launch the MainActivity.
        activity.finish();

        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back cannot return to
        // login. NO_ANIMATION suppresses the transition.
        final Intent mainActivity = AnkoInternals.createIntent(activity, MainActivity.class, new Pair[0])
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        Intrinsics.checkNotNullExpressionValue(mainActivity, "intentFor<MainActivity>(\u2026IMATION\n                )");
        mainActivity.putExtra("extra_tab_id", activity.tabId);

        // Starting after finish() still works, because finish only schedules the activity to
        // close.
        activity.startActivity(mainActivity);
    }

    public LoginRedirectRunnable(final LoginActivity activity) {
        this.activity = activity;
    }

    public final LoginActivity activity;
}
