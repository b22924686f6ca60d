package app.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import h.a0.j;
import h.v.c.i;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Room converter turning a stored comma-separated string back into a list.
 */
public final class AppListConverter {
    @TypeConverter
    public final ArrayList<String> toStringList(String str) {
        if (str != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator it = ((List<String>) j.r(str, new String[]{","}, false, 0, 6)).iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                String str3 = "'";
                // A null element throws instead of being skipped.
                if (str2 == null) {
                    i.i("$this$removeSurrounding");
                    throw null;
                }
                // Strip surrounding single quotes, then keep only non-empty entries
                if (str2.length() >= str3.length() + str3.length() && j.s(str2, str3, false, 2) && h.a.a.a.v0.m.l1.a.E(str2, str3, false, 2)) {
                    // Needs at least two characters, so a lone "'" is kept. E.g. "'a'" becomes "a"
                    // and "''" becomes empty.
                    str2 = str2.substring(str3.length(), str2.length() - str3.length());
                    i.b(str2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                }
                // Empty entries are dropped, so "''" adds nothing.
                if (!TextUtils.isEmpty(str2)) {
                    arrayList.add(str2);
                }
            }
            return arrayList;
        }
        i.i("appListString");
        throw null;
    }
}
