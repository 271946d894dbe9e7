/*
 * Declares a single shared exception instance with no message or cause.
 */
package app.graphql

object EmptyException : Exception()
