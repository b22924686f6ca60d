/*
 * Keeps the SharedPreferences passed to its constructor in a public, reassignable field.
 */
package app.notif.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHolder {

    public SharedPreferences pref;

    public PreferencesHolder(Context context, SharedPreferences prefs) {
        this.pref = prefs;
    }
}
