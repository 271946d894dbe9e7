/*
 * Exception with a message, reported when a key matches no end item.
 */
package challenge.dates.ui

class DatesItemNotFoundException(message: String) : Exception(message)
