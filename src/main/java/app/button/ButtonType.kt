package app.button

/** The three looks of ButtonWithIcons/ButtonWithText: filled, tonal and outlined. */
enum class ButtonType { Primary, Secondary, Tertiary }
