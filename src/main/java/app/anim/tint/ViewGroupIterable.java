/*
 * Exposes a ViewGroup's children as a Kotlin Sequence. Each iterator() call starts a new
 * ViewGroupChildIterator at position 0, so the sequence can be walked more than once.
 */
package app.anim.tint;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class ViewGroupIterable implements Sequence<View> {
    public Iterator<View> iterator() {
        ViewGroup viewGroup = this.group;
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "$this$iterator");
            throw null;
        }
        return (Iterator)(new ViewGroupChildIterator(viewGroup));
    }

    public ViewGroupIterable(ViewGroup group) {
        this.group = group;
    }

    public final ViewGroup group;
}
