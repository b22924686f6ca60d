/*
 * Runnable that scrolls the fragment's icon picker sideways by a fixed pixel amount given at
 * construction.
 */
package app.ui.group;

import android.widget.HorizontalScrollView;

import com.teltebex.notif.ui.fragment.group.GroupModifyFragment;

import h.v.c.i;

import app.databinding2.ColorPickerBaseBinding;

public final class ScrollRunnable implements Runnable {
  @Override
  public final void run() {
    ColorPickerBaseBinding binding = this.fragment.binding;
    // A null binding ends the run with a thrown exception instead of scrolling.
    if (binding == null) {
      i.j("binding");
      throw null;
    }
    HorizontalScrollView scrollContainer = binding.iconPickerContainer;
    int scrollAmount = this.position;
    // A null container is skipped, and the vertical offset passed is always zero.
    if (scrollContainer != null) {
        scrollContainer.scrollBy(scrollAmount, 0);
    }
  }

  public ScrollRunnable(GroupModifyFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public final GroupModifyFragment fragment;
  public final int position;
}
