/*
 * A RequestState singleton with no data, so every reference is the same instance.
 */
package app.model2

internal object Idle : RequestState
