/*
 * Maps a stored icon index to a drawable resource: a group's iconId is used as a position in one
 * fixed list.
 */
package app.notif.core.common;

import com.teltebex.notif.R;

import java.util.Arrays;
import java.util.List;

/**
 * The group icons: AppGroup.iconId indexes this list (the four default groups use 26 to 29).
 */
public final class DatabaseHolder {

    /**
     * Thirty entries in order, so ic_group_N sits at index N and the valid indexes run from 0 to
     * 29. Any other index throws IndexOutOfBoundsException. The list from Arrays.asList has a
     * fixed size, so adding or removing throws.
     */
    public static final List<Integer> iconResList = Arrays.asList(
            R.drawable.ic_group_0, R.drawable.ic_group_1, R.drawable.ic_group_2, R.drawable.ic_group_3,
            R.drawable.ic_group_4, R.drawable.ic_group_5, R.drawable.ic_group_6, R.drawable.ic_group_7,
            R.drawable.ic_group_8, R.drawable.ic_group_9, R.drawable.ic_group_10, R.drawable.ic_group_11,
            R.drawable.ic_group_12, R.drawable.ic_group_13, R.drawable.ic_group_14, R.drawable.ic_group_15,
            R.drawable.ic_group_16, R.drawable.ic_group_17, R.drawable.ic_group_18, R.drawable.ic_group_19,
            R.drawable.ic_group_20, R.drawable.ic_group_21, R.drawable.ic_group_22, R.drawable.ic_group_23,
            R.drawable.ic_group_24, R.drawable.ic_group_25, R.drawable.ic_group_26, R.drawable.ic_group_27,
            R.drawable.ic_group_28, R.drawable.ic_group_29);

    private DatabaseHolder() {
    }
}
