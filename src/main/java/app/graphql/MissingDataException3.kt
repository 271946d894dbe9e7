/*
 * Declares one shared Exception instance carrying no message or cause.
 */
package app.graphql

object MissingDataException3 : Exception()
