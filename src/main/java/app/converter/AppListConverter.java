package app.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Room converter between a list of package names and the comma-separated string stored for it.
 */
public final class AppListConverter {
    /**
     * The inverse of toStringList: the names joined by commas ("a,b"; an empty list gives "").
     */
    @TypeConverter
    public static String fromStringList(List<String> list) {
        return TextUtils.join(",", list);
    }

    @TypeConverter
    public final ArrayList<String> toStringList(String str) {
        if (str != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator it = StringsKt.split(str, new String[]{","}, false, 0).iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                String str3 = "'";
                // A null element throws instead of being skipped.
                if (str2 == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$removeSurrounding");
                    throw null;
                }
                // Strip surrounding single quotes, then keep only non-empty entries
                if (str2.length() >= str3.length() + str3.length() && StringsKt.startsWith(str2, str3, false) && StringsKt.endsWith(str2, str3, false)) {
                    // Needs at least two characters, so a lone "'" is kept. E.g. "'a'" becomes "a"
                    // and "''" becomes empty.
                    str2 = str2.substring(str3.length(), str2.length() - str3.length());
                    Intrinsics.checkExpressionValueIsNotNull(str2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                }
                // Empty entries are dropped, so "''" adds nothing.
                if (!TextUtils.isEmpty(str2)) {
                    arrayList.add(str2);
                }
            }
            return arrayList;
        }
        Intrinsics.checkNotNullParameter(null, "appListString");
        throw null;
    }
}
