package app.notif.loader;

public abstract class SqlFilter<T> {

    public T value;

    @SuppressWarnings("unchecked")
    public SqlFilter(Object value, h.v.c.f marker) {
        this.value = (T) value;
    }
}
