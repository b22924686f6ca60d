/*
 * Stand-in for Anko's AnkoInternals (org.jetbrains.anko:anko-commons, not served by Maven Central):
 * only createIntent, the intent that starts the given component with the given extras.
 */
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    public static <T> Intent createIntent(Context context, Class<? extends T> clazz, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, clazz);
        for (Pair<String, ?> param : params) {
            intent.putExtra(param.getFirst(), (Serializable) param.getSecond());
        }
        return intent;
    }
}
