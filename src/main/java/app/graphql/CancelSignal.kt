/*
 * Singleton exception with no message or cause, so every use shares one instance.
 */
package app.graphql

object CancelSignal : Exception()
