/*
 * Holds an empty click handler for the circular action button in the top bar.
 */
package app.offer

internal val NoOpSlotAction: () -> Unit = {}
