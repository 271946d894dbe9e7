/*
 * Holds an empty back handler, so the offer bar's back tap does nothing.
 */
package app.offer

internal val NoOpBackAction: () -> Unit = {}
