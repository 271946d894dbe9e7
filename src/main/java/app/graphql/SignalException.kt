/*
 * Declares one shared Exception object carrying no message or cause.
 */
package app.graphql

object SignalException : Exception()
