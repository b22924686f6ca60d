package app.anim.tint;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import h.v.c.i;
import h.z.h_2;

/**
 * Each iterator() call starts a new pass at the first child of the group.
 */
public final class ViewGroupIterable implements h_2<View> {
    public Iterator<View> iterator() {
        ViewGroup viewGroup = this.group;
        if (viewGroup == null) {
            i.i("$this$iterator");
            throw null;
        }
        return (Iterator)(new ViewGroupChildIterator(viewGroup));
    }

    public ViewGroupIterable(ViewGroup group) {
        this.group = group;
    }

    public final ViewGroup group;
}
