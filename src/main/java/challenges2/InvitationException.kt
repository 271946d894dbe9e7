/*
 * Signals invitation failures, with or without an underlying cause.
 */
package challenges2

class InvitationException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
