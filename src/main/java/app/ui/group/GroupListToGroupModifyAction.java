/*
 * Navigation action from the group list to the group-modify screen, carrying one optional group
 * under the extraAppGroup key. getActionId and getArguments give the navigation component the
 * destination and its bundle.
 */
package app.ui.group;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;

public class GroupListToGroupModifyAction implements NavDirections {
  @Nullable public AppGroup group;

  public GroupListToGroupModifyAction(@Nullable AppGroup group) {
    // Null is accepted, stored, and later put into the bundle unchanged.
    this.group = group;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Only the exact class matches.
    if (object == null || GroupListToGroupModifyAction.class != object.getClass()) {
        return false;
    }
    GroupListToGroupModifyAction that = (GroupListToGroupModifyAction) object;
    if (this.group != null ? !this.group.equals(that.group) : that.group != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + (group != null ? group.hashCode() : 0);
    // With a null group the hash is 31 * (31 * 1 + 0) + actionId, that is 961 plus the action id.
    __result = 31 * __result + R.id.action_groupListFragment_to_groupModifyFragment;
    return __result;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putParcelable("extraAppGroup", this.group);
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_groupListFragment_to_groupModifyFragment;
  }

  @Override
  public String toString() {
    return "ActionGroupListFragmentToGroupModifyFragment("+"actionId="+R.id.action_groupListFragment_to_groupModifyFragment+"){"
        + "extraAppGroup=" + group
        + "}";
  }
}
