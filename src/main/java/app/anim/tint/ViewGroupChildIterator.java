/*
 * Walks a ViewGroup's children by position, checking the live child count at each step.
 */
package app.anim.tint;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewGroupChildIterator implements Iterator, KMappedMarker {
    public boolean hasNext() {
        return index < this.group.getChildCount();
    }

    public Object next() {
        int position = this.index++;
        ViewGroup viewGroup = this.group;

        View child = viewGroup.getChildAt(position);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return child;
        }
    }

    public void remove() {
        // Stepping the index back first makes the child that shifts into the removed slot come
        // next. For example, after next() has returned child 2 the index is 3, and remove sets it
        // back to 2.
        this.group.removeViewAt(--this.index);
    }

    public ViewGroupChildIterator(ViewGroup group) {
        this.group = group;
    }

    public int index;
    public final ViewGroup group;
}
