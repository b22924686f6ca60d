/*
 * Filter that selects rows whose title or text contains a search string, using LIKE with wildcards
 * on both sides.
 */
package app.notif.loader;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class SearchFilter extends SqlFilter<String> implements Clause {

    public SearchFilter(@NotNull String searchValue) {
        super(searchValue, null);
    }

    @Override
    public String toSql() {
        // Single quotes are doubled so the value stays inside the SQL string literal
        String t = StringsKt.replace(value, "'", "''", true);
        // For example, the input it's becomes '%it''s%', which gives " (  title LIKE '%it''s%' OR
        // text LIKE '%it''s%' ) ".
        String key = "'%" + t + "%'";
        String text = "'%" + t + "%'";

        StringBuilder strBd = new StringBuilder(" (  title LIKE ");
        strBd.append(key).append(" OR  text LIKE ").append(text).append(" ) ");
        return strBd.toString();
    }
}
