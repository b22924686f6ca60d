/*
 * Single-method callback through which a caller passes a changed integer index.
 */
package app.ui.group;

public interface IndexListener {
  void onIndexChanged(int i);
}
