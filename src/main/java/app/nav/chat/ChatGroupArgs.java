/*
 * Carries the chat-group screen's arguments: fromBundle reads a Bundle into a new instance, and
 * toBundle writes the same two keys back, so a round trip keeps both values. equals and hashCode
 * compare and hash both fields, so instances behave as value objects.
 */
package app.nav.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltebex.notif.data.App;

public class ChatGroupArgs {
  @NonNull public App app;
  @Nullable public String appName;

  @NonNull
  public static ChatGroupArgs fromBundle(Bundle bundle) {
    ChatGroupArgs __result = new ChatGroupArgs();
    // The class loader is set before reading so that getParcelable can recreate the App object.
    bundle.setClassLoader(ChatGroupArgs.class.getClassLoader());
    if (bundle.containsKey("extra_b_app")) {
      App app;
      app = (App) bundle.getParcelable("extra_b_app");
      if (app == null) {
        throw new IllegalArgumentException("Argument \"extra_b_app\" is marked as non-null but was passed a null value.");
      }
      __result.app = app;
    } else {
      throw new IllegalArgumentException("Required argument \"extra_b_app\" is missing and does not have an android:defaultValue");
    }
    // The key must be present, but a stored null is accepted here, unlike the app key above.
    if (bundle.containsKey("extra_app_name")) {
      String appName;
      appName = bundle.getString("extra_app_name");
      __result.appName = appName;
    } else {
      throw new IllegalArgumentException("Required argument \"extra_app_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putParcelable("extra_b_app", this.app);
    __result.putString("extra_app_name", this.appName);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Only the exact class matches, so a subclass instance never equals this one.
    if (object == null || ChatGroupArgs.class != object.getClass()) {
        return false;
    }
    ChatGroupArgs that = (ChatGroupArgs) object;
    if (this.app != null ? !this.app.equals(that.app) : that.app != null) {
      return false;
    }
    if (this.appName != null ? !this.appName.equals(that.appName) : that.appName != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Both fields feed a 31-based hash; with both null the result is 31 * (31 * 1 + 0) + 0 = 961.
    __result = 31 * __result + (app != null ? app.hashCode() : 0);
    __result = 31 * __result + (appName != null ? appName.hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "ChatGroupFragmentArgs{"
        + "extraBApp=" + app
        + ", extraAppName=" + appName
        + "}";
  }
}
