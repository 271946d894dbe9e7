/*
 * Singleton exception with no message or cause; every throw reuses this instance.
 */
package app.graphql

object EmptyException2 : Exception()
