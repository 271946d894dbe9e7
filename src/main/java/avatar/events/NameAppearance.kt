package avatar.events

/** How the user's name is drawn, as sent in the "name appearance" user property. */
enum class NameAppearance {
    Default,
    Club,
    TelsaTo,
}
