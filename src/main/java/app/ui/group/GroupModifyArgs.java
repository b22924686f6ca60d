/*
 * Holds the group-modify screen's single optional group argument and gives it value semantics. Two
 * instances are equal when their groups are equal or both null, and the hash is 31 plus the
 * group's hash, or 31 for null.
 */
package app.ui.group;

import androidx.annotation.Nullable;

import com.teltebex.notif.data.AppGroup;

public class GroupModifyArgs {
  @Nullable public AppGroup group;

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || GroupModifyArgs.class != object.getClass()) {
        return false;
    }
    GroupModifyArgs that = (GroupModifyArgs) object;
    if (this.group != null ? !this.group.equals(that.group) : that.group != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + (group != null ? group.hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "GroupModifyFragmentArgs{"
        + "extraAppGroup=" + group
        + "}";
  }
}
