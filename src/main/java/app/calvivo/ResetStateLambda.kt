package app.calvivo

// Closes the show-more sheet
fun ResetStateLambda() = { state: PublicUserState -> state.copy(showMoreSheet = null) }
