/*
 * Returns the errors field of a NotifListState input, cast to the output type; a single shared
 * INSTANCE is provided.
 */
package com.teltebex.notif.data.model.search;

import androidx.arch.core.util.Function;

import app.notif.viewmodel.result.NotifListState;

public final class ErrorsFunction<I, O> implements Function<I, O> {

    public static final ErrorsFunction INSTANCE = new ErrorsFunction();

    @Override
    public final O apply(I input) {
        return (O) ((NotifListState) input).errors;
    }
}
