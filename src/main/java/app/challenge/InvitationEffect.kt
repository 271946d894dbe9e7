/*
 * One-shot events from the invitation ViewModel; GoBack makes the screen call onBack.
 */
package app.challenge

sealed class InvitationEffect {
    data object GoBack : InvitationEffect()
}
