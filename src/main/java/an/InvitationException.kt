/*
 * Carries a message describing why an invitation could not be sent.
 */
package an

class InvitationException(message: String) : Exception(message)
