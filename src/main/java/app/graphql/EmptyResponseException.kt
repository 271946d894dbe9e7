/*
 * A single shared exception instance with no message or cause.
 */
package app.graphql

object EmptyResponseException : Exception()
