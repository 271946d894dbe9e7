/*
 * Declares the one-shot events the name selection screen reacts to.
 */
package onboarding.nameselection

sealed class NameSelectionEvent {
    data object GoToWelcomeScreen : NameSelectionEvent()
}
