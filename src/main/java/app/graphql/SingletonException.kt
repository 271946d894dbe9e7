/*
 * A single shared exception instance; its stack trace is captured once, when the instance is
 * created.
 */
package app.graphql

object SingletonException : Exception()
