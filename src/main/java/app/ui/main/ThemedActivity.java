/*
 * Activity base that applies the stored theme after onCreate and again whenever the theme is
 * requested. Each getTheme call reads the current theme id from AppPreferences, so a changed
 * preference shows on the next theme lookup.
 */
package app.ui.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.teltebex.notif.R;

import app.notif.viewmodel.AppPreferences;

public class ThemedActivity extends BaseFontScaleActivity {

    public void applyTheme() {
        int style;
        switch (AppPreferences.Companion.getInstance().getThemeId()) {
            case 100: style = R.style.Main_White;
            break;
            case 101: style = R.style.Main_Black;
            break;
            case 102: style = R.style.Main_Blue;
            break;
            default: style=-1;;
        }
        if (style != -1) {
            getTheme().applyStyle(style, true);
        }
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        int style;
        // Ids 100, 101 and 102 select the white, black and blue styles. For example, 101 applies
        // Main_Black with force true, replacing matching attributes, while any other id returns
        // the base theme untouched.
        switch (AppPreferences.Companion.getInstance().getThemeId()) {
            case 100: style = R.style.Main_White;
                break;
            case 101: style = R.style.Main_Black;
                break;
            case 102: style = R.style.Main_Blue;
                break;
            default: style=-1;;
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

}
