/*
 * Invitation states; Unknown also stands in when the server gives no status.
 */
package app.squad

enum class InvitationStatus {
    Pending, Accepted, Decline, Unknown
}
