/*
 * These are one-shot effects that the squad chat view model sends to its screen: navigation,
 * clearing the input, and the popup.
 */
package com.selmenix.squad.chat

sealed class BrimeTraUiEffects {
    object ClearInputText : BrimeTraUiEffects()
    data class ShowPublicProfile(val publicId: String) : BrimeTraUiEffects()
    data class GoToChallenge(val challengeId: String) : BrimeTraUiEffects()
    object DisplayNotificationPopup : BrimeTraUiEffects()
}
