/*
 * Activity base that applies the stored theme and, while a passcode is enabled, opens the login
 * screen on each resume until the security_checked flag is true. applyTheme copies the theme id
 * into themeMode. getTheme then reapplies the matching style on every call, so theme lookups made
 * after onCreate also get it.
 */
package app.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.teltebex.notif.R;
import com.teltebex.notif.ui.activity.security.LoginActivity;

import org.jetbrains.anko.internals.AnkoInternals;

import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.TrackingPrefs;
import kotlin.Pair;

public class SecurityTabActivity extends BaseFontScaleActivity {

    public int selectedTabId = R.id.tab_new;

    /**
     * Stays 0 until applyTheme runs, so getTheme calls made during super.onCreate match no case
     * and leave the theme unchanged.
     */
    public int themeMode;

    // Apply theme using int var
    public void applyTheme() {
        int style;
        // Ids 100, 101 and 102 map to the white, black and blue styles; any other id, such as 0,
        // applies nothing.
        switch (themeMode = AppPreferences.Companion.getInstance().getThemeId()) {
            case 100: style = R.style.Main_White;
                break;
            case 101: style = R.style.Main_Black;
                break;
            case 102: style = R.style.Main_Blue;
                break;
            default: style = -1;
        }
        if (style != -1) {
            // The second argument true lets the style replace attributes already set in the theme.
            getTheme().applyStyle(style, true);
        }
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        AppPreferences.Companion.getInstance().getThemeId();
        int style;
        // Uses the cached themeMode rather than the preference, so a theme id changed elsewhere
        // only shows here after applyTheme runs again.
        switch (themeMode) {
            case 100: style = R.style.Main_White;
                break;
            case 101: style = R.style.Main_Black;
                break;
            case 102: style = R.style.Main_Blue;
                break;
            default: style = -1;
        }
        if (style != -1) {
            theme.applyStyle(style, true);
        }
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        applyTheme();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppPreferences.Companion.getInstance().usePassCode()) {
            TrackingPrefs trackingModel = AppPreferences.Companion.getInstance().mTrackingModel;
            SharedPreferences pref = trackingModel.pref;
            // The flag is read with default false, so a missing entry also opens the login screen.
            if (!pref.getBoolean("security_checked", false)) {
                // Login stacks on this screen: on success it finishes and this screen shows again;
                // Back from login resumes this screen, which opens login again.
                Intent intent = AnkoInternals.createIntent(this, LoginActivity.class, new Pair[0]).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                );
                // Tells the login screen which tab this screen had selected, tab_new unless
                // changed.
                intent.putExtra("extra_tab_id", selectedTabId);
                intent.putExtra("extra_start_from_resume", true);
                startActivity(intent);
            }
        }
    }

}
