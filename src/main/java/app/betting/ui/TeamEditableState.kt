package app.betting.ui

/** How a team's pick button shows on a game: open to pick, picked, or the settled outcome of the pick. */
enum class TeamEditableState {
    Default, EditableUnselected, Selected, Won, Loose, Cancel
}
