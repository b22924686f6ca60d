/*
 * Navigation direction for one action that carries a single layout resource id to its target.
 * getArguments packs the id into a new Bundle under extra_layout_to_inflate on each call, and
 * getActionId names the action. Equality and hashing depend on that id.
 */
package app.ui.navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.teltebex.notif.R;

public class ActionManufactureListFragmentToManufactureGuidelineFragment implements NavDirections {
    public int extraLayoutToInflate;

    public ActionManufactureListFragmentToManufactureGuidelineFragment(int extraLayoutToInflate) {
        this.extraLayoutToInflate = extraLayoutToInflate;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        __result.putInt("extra_layout_to_inflate", this.extraLayoutToInflate);
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_manufactureListFragment_to_manufactureGuidelineFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
        {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (object == null || ActionManufactureListFragmentToManufactureGuidelineFragment.class != object.getClass())
        {
            return false;
        }

        ActionManufactureListFragmentToManufactureGuidelineFragment that = (ActionManufactureListFragmentToManufactureGuidelineFragment) object;
        return extraLayoutToInflate == that.extraLayoutToInflate;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + extraLayoutToInflate;
        // For a layout id of 5, the previous line gives 31+5 = 36 and this line gives 1116 plus
        // the action id; int arithmetic wraps silently on overflow.
        result = 31 * result + R.id.action_manufactureListFragment_to_manufactureGuidelineFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionManufactureListFragmentToManufactureGuidelineFragment(actionId="
            + R.id.action_manufactureListFragment_to_manufactureGuidelineFragment + "){"
            + "extraLayoutToInflate=" + extraLayoutToInflate
        + "}";
    }
}
