/*
 * A singleton mapping function that pulls the errors LiveData out of a NotifListState; any other
 * input type throws ClassCastException.
 */
package app.notif.viewmodel;

import androidx.arch.core.util.Function;

import app.notif.viewmodel.result.NotifListState;

public final class ErrorsMapper implements Function {

    public static final ErrorsMapper INSTANCE;

    @Override
    public Object apply(Object it) {
        return ((NotifListState) it).errors;
    }

    static {
        ErrorsMapper mapper = new ErrorsMapper();
        INSTANCE = mapper;
    }
}
