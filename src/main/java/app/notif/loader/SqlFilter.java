/*
 * Holds the value that a filter renders into SQL; the constructor casts it to T unchecked and
 * ignores the marker argument.
 */
package app.notif.loader;

public abstract class SqlFilter<T> {

    public T value;

    @SuppressWarnings("unchecked")
    public SqlFilter(Object value, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.value = (T) value;
    }
}
