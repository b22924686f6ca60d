/*
 * Holds VALID_CODES, a fixed set of the strings "2" and "3".
 */
package app.notif.dao;

import java.util.Set;

public final class NotifConstants {
    public static final Set<String> VALID_CODES = kotlin.collections.SetsKt.setOf(new String[]{String.valueOf(2), String.valueOf(3)});
}
