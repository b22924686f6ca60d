/*
 * Filter with no real value (Unit) whose condition always selects rows where hasLink equals 1.
 */
package app.notif.loader;

import kotlin.Unit;

public final class LinkFilter extends SqlFilter<Object> implements Clause {
    public LinkFilter() {
        super(Unit.INSTANCE, null);
    }

    @Override
    public String toSql() {
        return " (  hasLink=1  ) ";
    }
}
