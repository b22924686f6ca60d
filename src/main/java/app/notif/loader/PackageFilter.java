/*
 * Filter that selects rows whose package_name is one of a list of package names, rendered as a SQL
 * IN list.
 */
package app.notif.loader;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PackageFilter extends SqlFilter<List<? extends String>> implements Clause {

    @NotNull
    public List<String> packageNames;

    public PackageFilter(@NotNull Context context, @NotNull List<String> apps) {
        super(apps, null);
        this.packageNames = apps;
    }

    @NotNull
    @Override
    public String toSql() {
        StringBuilder strBd = new StringBuilder(" package_name IN (");
        // The first name is written without a leading comma and the rest with one, so ["a", "b"]
        // gives " package_name IN ('a', 'b' ) "; an empty list throws at get(0).
        strBd.append("'").append(value.get(0)).append("'");
        for (int i = 1, size = value.size(); i < size; i++) {
            strBd.append(", '").append(value.get(i)).append("'");
        }
        strBd.append(" ) ");
        return strBd.toString();
    }
}
