/*
 * Provides one shared exception instance with no message or cause.
 */
package app.graphql

object NoDataException : Exception()
