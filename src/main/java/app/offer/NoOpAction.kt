/*
 * Holds an empty callback, invoked where an action must do nothing.
 */
package app.offer

internal val NoOpAction: () -> Unit = {}
