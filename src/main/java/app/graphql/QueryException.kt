/*
 * A singleton exception with no message or cause, so every throw reuses one instance.
 */
package app.graphql

object QueryException : Exception()
