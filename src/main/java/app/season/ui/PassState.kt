package app.season.ui

/** Where a pass step stands for the user: locked, ready to claim, or claimed. */
enum class PassState { DEFAULT, TO_CLAIM, UNLOCKED }
