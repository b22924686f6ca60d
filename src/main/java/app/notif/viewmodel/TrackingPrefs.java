/*
 * Wraps the SharedPreferences that AppPreferences writes tracking flags into; the context argument
 * is not kept.
 */
package app.notif.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

public final class TrackingPrefs {
    public SharedPreferences pref;

    public TrackingPrefs(Context context, SharedPreferences pref) {
        this.pref = pref;
    }
}
