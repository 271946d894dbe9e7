/*
 * A plain Exception subclass that takes a message and no cause.
 */
package games

class RecapException(message: String) : Exception(message)
