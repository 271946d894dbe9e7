/*
 * A single shared exception instance that carries no message and no cause.
 */
package app.graphql

public object MissingDataException : Exception()
