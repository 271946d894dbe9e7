/*
 * A single object instance with no message or cause.
 */
package app.graphql

object UnexpectedResponseException : Exception()
