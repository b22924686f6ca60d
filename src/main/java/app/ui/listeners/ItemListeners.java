/*
 * Marker type with no members, letting view holders keep any listener bundle in one field.
 */
package app.ui.listeners;

public interface ItemListeners {
}
