/*
 * Sealed profile events: one validate-popup request or one public-profile request.
 */
package app.friends.ui

sealed class ProfileEvent {
    data object DisplayValidatePopup : ProfileEvent()
    data class DisplayPublicProfile(val publicId: String) : ProfileEvent()
}
