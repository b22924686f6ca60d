/*
 * Returns the notifs field of a NotifListState input, cast to the output type, through one shared
 * instance.
 */
package com.teltebex.notif.data.model.search;

import androidx.arch.core.util.Function;

import app.notif.viewmodel.result.NotifListState;

public final class DataFunction<I, O> implements Function<I, O> {

    public static final DataFunction INSTANCE = new DataFunction();

    @Override
    public final O apply(I input) {
        return (O) ((NotifListState) input).notifs;
    }
}
