/*
 * Contract for filters that render themselves as a SQL condition string through toSql.
 */
package app.notif.loader;

public interface Clause {

    String toSql();
}
