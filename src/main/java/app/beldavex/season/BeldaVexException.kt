/*
 * Exception built from a message and, optionally, the throwable that caused it.
 */
package app.beldavex.season

internal class BeldaVexException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
