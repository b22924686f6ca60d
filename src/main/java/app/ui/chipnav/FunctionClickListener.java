/*
 * Turns a Kotlin one-argument function into a View.OnClickListener. Each click invokes the
 * function with the view, and a null result makes Intrinsics throw.
 */
package app.ui.chipnav;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener implements View.OnClickListener {
    public final void onClick(View v) {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(v), "invoke(...)");
    }

    public FunctionClickListener(Function1 callback) {
        this.callback = callback;
    }

    public final Function1 callback;
}
