/*
 * Single-method callback for running an action with no arguments or result.
 */
package app.ui.group;

public interface Performer {
  void perform();
}
