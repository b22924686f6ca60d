/*
 * A singleton mapping function that pulls the notifs LiveData out of a NotifListState; any other
 * input type throws ClassCastException.
 */
package app.notif.viewmodel;

import androidx.arch.core.util.Function;

import app.notif.viewmodel.result.NotifListState;

public final class DataMapper implements Function {

    public static final DataMapper INSTANCE;

    @Override
    public Object apply(Object it) {
        return ((NotifListState) it).notifs;
    }

    static {
        DataMapper mapper = new DataMapper();
        INSTANCE = mapper;
    }
}
