/*
 * Opens the account named by the R.string.twitter resource. It prefers the installed native client
 * through its deep-link scheme and falls back to the web profile URL. Launch failures are caught
 * and reported to Crashlytics instead of crashing the activity.
 */
package app.notif.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teltebex.notif.R;

public final class FollowTwitterViewModel extends ViewModel {

    public Activity activity;
    public final CompletableJob job = JobKt.Job(null);

    public FollowTwitterViewModel(Activity context) {
        this.activity = context;

        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
    }

    public final void openTwitter() {
        String screenName = activity.getResources().getString(R.string.twitter);
        Intent intent;
        try {
            PackageManager pm = activity.getPackageManager();
            String appPackageName = "com.twitter.android";
            // getPackageInfo throws NameNotFoundException when the client is not installed, and
            // the catch below turns that into the web URL.
            PackageInfo info = pm.getPackageInfo(appPackageName, 0);
            if (info != null) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=" + screenName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/" + screenName));
            }
        } catch (Exception e) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/" + screenName));

        }
        startIntentSafely(intent);
    }

    /**
     * Any exception from startActivity, such as no activity resolving the intent, is recorded
     * rather than rethrown, so callers get no signal that the launch failed.
     */
    public final void startIntentSafely(Intent intent) {

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Cancels job so that any work tied to it stops with the ViewModel.
        job.cancel((CancellationException) null);
    }

}
