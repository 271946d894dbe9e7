/*
 * Effects the header sends to its UI; one is sent for an invite already sent.
 */
package app.welcome.constraints

sealed class UiEvent {
    data class DisplayCancelInviteRequest(val publicId: String) : UiEvent()

}
