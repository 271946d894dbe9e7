/*
 * One shared exception instance, with no message or cause.
 */
package app.graphql

object SkipException : Exception()
