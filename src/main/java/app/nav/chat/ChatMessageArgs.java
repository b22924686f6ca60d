/*
 * Rebuilds the chat-message screen's arguments from a Bundle and writes them back. fromBundle
 * reads the app, group title and group identifier under mesApp, mesGroupTitle and mesGroupUuid,
 * the same keys ChatGroupToChatMessageAction.getArguments writes, and toBundle produces that
 * layout again. equals and hashCode treat an instance as a value made of its three fields.
 */
package app.nav.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teltebex.notif.data.App;

public class ChatMessageArgs {
  @NonNull public App app;
  @NonNull public String groupTitle;
  @NonNull public String groupUuid;

  @NonNull
  public static ChatMessageArgs fromBundle(Bundle bundle) {
    ChatMessageArgs __result = new ChatMessageArgs();
    // The class loader is set first so that getParcelable can recreate the App object.
    bundle.setClassLoader(ChatMessageArgs.class.getClassLoader());
    // Each key is handled the same way: a missing key and a key mapped to null both raise
    // IllegalArgumentException, each with its own message, so a returned instance always has all
    // three fields set.
    if (bundle.containsKey("mesApp")) {
      App app;
      app = (App) bundle.getParcelable("mesApp");
      if (app == null) {
        throw new IllegalArgumentException("Argument \"mesApp\" is marked as non-null but was passed a null value.");
      }
      __result.app = app;
    } else {
      throw new IllegalArgumentException("Required argument \"mesApp\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mesGroupTitle")) {
      String groupTitle;
      groupTitle = bundle.getString("mesGroupTitle");
      if (groupTitle == null) {
        throw new IllegalArgumentException("Argument \"mesGroupTitle\" is marked as non-null but was passed a null value.");
      }
      __result.groupTitle = groupTitle;
    } else {
      throw new IllegalArgumentException("Required argument \"mesGroupTitle\" is missing and does not have an android:defaultValue");
    }
    // Reading stops at the first failing key. For example, a bundle holding only mesApp fails on
    // mesGroupTitle without checking mesGroupUuid.
    if (bundle.containsKey("mesGroupUuid")) {
      String groupUuid;
      groupUuid = bundle.getString("mesGroupUuid");
      if (groupUuid == null) {
        throw new IllegalArgumentException("Argument \"mesGroupUuid\" is marked as non-null but was passed a null value.");
      }
      __result.groupUuid = groupUuid;
    } else {
      throw new IllegalArgumentException("Required argument \"mesGroupUuid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putParcelable("mesApp", this.app);
    __result.putString("mesGroupTitle", this.groupTitle);
    __result.putString("mesGroupUuid", this.groupUuid);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ChatMessageArgs.class != object.getClass()) {
        return false;
    }
    ChatMessageArgs that = (ChatMessageArgs) object;
    if (this.app != null ? !this.app.equals(that.app) : that.app != null) {
      return false;
    }
    if (this.groupTitle != null ? !this.groupTitle.equals(that.groupTitle) : that.groupTitle != null) {
      return false;
    }
    if (this.groupUuid != null ? !this.groupUuid.equals(that.groupUuid) : that.groupUuid != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Unlike the action class, no action id is added, so the hash depends only on the three field
    // values.
    __result = 31 * __result + (app != null ? app.hashCode() : 0);
    __result = 31 * __result + (groupTitle != null ? groupTitle.hashCode() : 0);
    __result = 31 * __result + (groupUuid != null ? groupUuid.hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "ChatMessageFragmentArgs{"
        + "mesApp=" + app
        + ", mesGroupTitle=" + groupTitle
        + ", mesGroupUuid=" + groupUuid
        + "}";
  }
}
