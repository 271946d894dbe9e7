package app.betting.ui

/** Colour that replaces an overview row's default tint: Green for a won game, Pink for a lost one. */
enum class OverrideTintType { Green, Pink }
