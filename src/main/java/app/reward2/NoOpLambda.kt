/*
 * Shared empty callback that does nothing when invoked, usable as a default.
 */
package app.reward2

val NoOpLambda: () -> Unit = { }
