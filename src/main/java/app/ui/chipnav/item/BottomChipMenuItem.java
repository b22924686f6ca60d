/*
 * Immutable value type with data-class behaviour: each field is set once in a constructor, copy
 * builds a changed instance, and equals, hashCode and toString all cover the same eleven fields.
 * The static copy mixes an existing item with new arguments under a bitmask. The mask constructor
 * fills the selected trailing colors with 0 before delegating to the full constructor, which
 * rejects a null title.
 */
package app.ui.chipnav.item;

import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

/*
 * Menu item of the bottom chip navigation bar: id, title, icon, state and colors.
 */
public final class BottomChipMenuItem {
    public final int id;

    public final CharSequence title;

    @DrawableRes
    public final int icon;

    public final boolean enabled;

    /**
     * Not null-checked, so it may be null; equals and hashCode handle that case.
     */
    public final PorterDuff.Mode tintMode;

    @ColorInt
    public final int iconColor;

    @ColorInt
    public final int textColor;

    @ColorInt
    public final int backgroundColor;

    @ColorInt
    public final int badgeColor;

    @ColorInt
    public final int disabledColor;

    @ColorInt
    public final int unselectedColor;

    public BottomChipMenuItem(int id, CharSequence title, @DrawableRes int icon, boolean enabled,
            PorterDuff.Mode tintMode, @ColorInt int iconColor,
            @ColorInt int textColor, @ColorInt int backgroundColor, @ColorInt int badgeColor,
            @ColorInt int disabledColor, @ColorInt int unselectedColor) {
        // Only the title is checked, so a null tintMode passes through.
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.tintMode = tintMode;
        this.iconColor = iconColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.badgeColor = badgeColor;
        this.disabledColor = disabledColor;
        this.unselectedColor = unselectedColor;
    }

    /*
     * Each set bit of the mask takes that value from the item instead of the argument.
     */
    public static BottomChipMenuItem copy(BottomChipMenuItem item, int id, CharSequence title, int icon,
                                          boolean enabled, PorterDuff.Mode tintMode, int iconColor,
                                          int textColor, int backgroundColor, int badgeColor,
                                          int disabledColor, int unselectedColor, int mask) {
        // Bits map to fields in declaration order: 0x1 is id, 0x2 title, 0x4 icon, 0x8 enabled,
        // and so on up to 0x400 for unselectedColor. Example: mask 0x3 keeps the item's id and
        // title and takes the other nine fields from the arguments. Mask 0x7FF yields an item
        // equal to the original, and mask 0 ignores the item.
        int newId = (mask & 1) != 0 ? item.id : id;
        CharSequence newTitle = (mask & 2) != 0 ? item.title : title;
        int newIcon = (mask & 4) != 0 ? item.icon : icon;
        boolean newEnabled = (mask & 8) != 0 ? item.enabled : enabled;
        PorterDuff.Mode newTintMode = (mask & 0x10) != 0 ? item.tintMode : tintMode;
        int newIconColor = (mask & 0x20) != 0 ? item.iconColor : iconColor;
        int newTextColor = (mask & 0x40) != 0 ? item.textColor : textColor;
        int newBackgroundColor = (mask & 0x80) != 0 ? item.backgroundColor : backgroundColor;
        int newBadgeColor = (mask & 0x100) != 0 ? item.badgeColor : badgeColor;
        int newDisabledColor = (mask & 0x200) != 0 ? item.disabledColor : disabledColor;
        int newUnselectedColor = (mask & 0x400) != 0 ? item.unselectedColor : unselectedColor;
        // The title can still be null when bit 0x2 is clear and a null title was passed, so it is
        // checked before construction.
        if (newTitle == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        return new BottomChipMenuItem(newId, newTitle, newIcon, newEnabled, newTintMode, newIconColor,
                newTextColor, newBackgroundColor, newBadgeColor, newDisabledColor, newUnselectedColor);
    }

    /**
     * Uses the same bits as copy for the last three colors: 0x100 for badge, 0x200 for disabled
     * and 0x400 for unselected. Lower bits have no effect here. Example: mask 0x300 zeroes
     * badgeColor and disabledColor and keeps unselectedColor.
     */
    public BottomChipMenuItem(int id, CharSequence title, int icon, boolean enabled, PorterDuff.Mode tintMode,
            int iconColor, int textColor, int backgroundColor, int badgeColor,
            int disabledColor, int unselectedColor, int mask) {
        // Colors whose mask bit is set default to 0.
        this(id, title, icon, enabled, tintMode, iconColor, textColor, backgroundColor,
                (mask & 256) != 0 ? 0 : badgeColor,
                (mask & 512) != 0 ? 0 : disabledColor,
                (mask & 1024) != 0 ? 0 : unselectedColor);
    }

    /**
     * Lists all eleven fields in declaration order.
     */
    public String toString() {
        return "BottomChipMenuItem(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", enabled=" +
                this.enabled + ", tintMode=" + this.tintMode + ", iconColor=" + this.iconColor + ", textColor=" +
                this.textColor + ", backgroundColor=" + this.backgroundColor + ", badgeColor=" +
                this.badgeColor + ", disabledColor=" + this.disabledColor + ", unselectedColor=" +
                this.unselectedColor + ")";
    }

    /**
     * Folds the fields in declaration order into a base-31 polynomial, counting a null title or
     * tintMode as 0 and enabled as 1 or 0; int overflow simply wraps. Example: id 1 with a title
     * hash of 5 gives 1*31+5 = 36 before icon is folded in.
     */
    public int hashCode() {
        int result = this.id;
        int tmpVal = result * 31;
        Object value = this.title;
        result = tmpVal + (value != null ? value.hashCode() : 0);
        result = (result * 31 + this.icon) * 31;
        byte enabledBit = (byte)(this.enabled ? 1 : 0);
        result = (result + enabledBit) * 31;
        value = this.tintMode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31 + this.iconColor;
        result = (result * 31 + this.textColor) * 31 + this.backgroundColor;
        result = (result * 31 + this.badgeColor) * 31 + this.disabledColor;
        result = result * 31 + this.unselectedColor;
        return result;
    }

    /**
     * The same object is equal at once. Otherwise the other object must be a BottomChipMenuItem
     * with every field matching, where title and tintMode are compared through
     * Intrinsics.areEqual, which treats two nulls as equal. A null or another type gives false.
     * The same fields feed hashCode, so equal items hash alike.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BottomChipMenuItem) {
                BottomChipMenuItem item = (BottomChipMenuItem)other;
                if ((this.id == item.id) && Intrinsics.areEqual(this.title, item.title)) {
                    if ((this.icon == item.icon) && (this.enabled == item.enabled) &&
                            Intrinsics.areEqual(this.tintMode, item.tintMode) && (this.iconColor == item.iconColor)) {
                        if (this.textColor == item.textColor) {
                            if (this.backgroundColor ==
                                    item.backgroundColor) {
                                if (this.badgeColor ==
                                        item.badgeColor) {
                                    if (this.disabledColor ==
                                            item.disabledColor) {
                                        if (this.unselectedColor ==
                                                item.unselectedColor) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
