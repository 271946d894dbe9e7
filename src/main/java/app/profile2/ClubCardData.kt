package app.profile2

import app.button.ButtonType

/** The friend buttons under a profile's club card: one button, or two side by side. */
sealed interface ClubCardData {

    /** A button's label and style. */
    data class ProfileLinkEvent(
        val text: String,
        val buttonType: ButtonType = ButtonType.Primary,
    )

    /** One full-width button; while loading it shows a spinner. */
    data class ClubCardPlaceholder(
        val ctaButton: ProfileLinkEvent = ProfileLinkEvent(""),
        val isLoading: Boolean = false,
    ) : ClubCardData

    /** Two buttons: the first and the second. */
    data class SelectionItemWithSub(
        val ctaButton: ProfileLinkEvent,
        val secondButton: ProfileLinkEvent,
    ) : ClubCardData

    /** Which of the buttons was tapped. */
    sealed interface ClubCardEvent {
        data object OnFirstClick : ClubCardEvent
        data object OnSecondClick : ClubCardEvent
    }
}
