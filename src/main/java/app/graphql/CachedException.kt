/*
 * Declares one shared, stateless Exception object with no message or cause.
 */
package app.graphql

object CachedException : Exception()
