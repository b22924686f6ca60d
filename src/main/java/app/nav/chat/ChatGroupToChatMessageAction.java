/*
 * Describes one navigation action from the chat-group screen to the chat-message screen. The
 * constructor takes an app plus a group's title and identifier, getActionId names the action, and
 * getArguments packs the three values under mesApp, mesGroupTitle and mesGroupUuid. Those keys
 * match the ones ChatMessageArgs.fromBundle reads, so the receiving screen can rebuild its
 * arguments from this bundle.
 */
package app.nav.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;

public class ChatGroupToChatMessageAction implements NavDirections {
  @NonNull public App app;
  @NonNull public String groupTitle;
  @NonNull public String groupUuid;

  public ChatGroupToChatMessageAction(@NonNull App app, @NonNull String groupTitle,
      @NonNull String groupUuid) {
    // Arguments are checked in order, and the first null one raises IllegalArgumentException
    // before any later field is set.
    if (app == null) {
      throw new IllegalArgumentException("Argument \"mesApp\" is marked as non-null but was passed a null value.");
    }
    this.app = app;
    if (groupTitle == null) {
      throw new IllegalArgumentException("Argument \"mesGroupTitle\" is marked as non-null but was passed a null value.");
    }
    this.groupTitle = groupTitle;
    if (groupUuid == null) {
      throw new IllegalArgumentException("Argument \"mesGroupUuid\" is marked as non-null but was passed a null value.");
    }
    this.groupUuid = groupUuid;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ChatGroupToChatMessageAction.class != object.getClass()) {
        return false;
    }
    ChatGroupToChatMessageAction that = (ChatGroupToChatMessageAction) object;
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
    __result = 31 * __result + (app != null ? app.hashCode() : 0);
    __result = 31 * __result + (groupTitle != null ? groupTitle.hashCode() : 0);
    __result = 31 * __result + (groupUuid != null ? groupUuid.hashCode() : 0);
    // The constant action id is added after the three field hashes, so the hash differs from a
    // ChatMessageArgs holding the same values; equals still compares only the fields.
    __result = 31 * __result + R.id.action_chatGroupFragment_to_chatMessageFragment;
    return __result;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    // A fresh Bundle is built on each call, so a caller may change it without touching this
    // action.
    Bundle __result = new Bundle();
    __result.putParcelable("mesApp", this.app);
    __result.putString("mesGroupTitle", this.groupTitle);
    __result.putString("mesGroupUuid", this.groupUuid);
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_chatGroupFragment_to_chatMessageFragment;
  }

  @Override
  public String toString() {
    return "ActionChatGroupFragmentToChatMessageFragment("+"actionId="+R.id.action_chatGroupFragment_to_chatMessageFragment+"){"
        + "mesApp=" + app
        + ", mesGroupTitle=" + groupTitle
        + ", mesGroupUuid=" + groupUuid
        + "}";
  }
}
