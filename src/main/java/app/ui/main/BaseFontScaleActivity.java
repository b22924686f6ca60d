/*
 * Scales all text in subclassing activities by the stored text display size. The override is
 * applied before the base context is attached, so resources are built with it.
 */
package app.ui.main;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import app.notif.viewmodel.AppPreferences;

public class BaseFontScaleActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        Configuration override = new Configuration();
        int textDisplaySize = AppPreferences.Companion.getInstance().getTextDisplaySize();
        switch (textDisplaySize) {
            case 0: override.fontScale = 0.9F; break;
            // Level 1 keeps the system scale by attaching with no override. Level 3 turns 14sp
            // text into about 16.1sp.
            case 1: super.attachBaseContext(newBase); return;
            case 2: override.fontScale = 1.07F; break;
            case 3: override.fontScale = 1.15F; break;
            case 4: override.fontScale = 1.4F; break;
            // Unlisted levels still apply an override, but with no font scale set.
            default:;
        }

        applyOverrideConfiguration(override);
        super.attachBaseContext(newBase);
    }

}
