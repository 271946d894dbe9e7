/*
 * An Exception subclass that takes only a message string and hands it to Exception.
 */
package app.home

class HomeRouteException(message: String) : Exception(message)
