package squad3

/** The look of a squad's screens, mapped from the server's SquadThemeGraphql. */
enum class SquadTheme {
    Light,
    Dark,
}
