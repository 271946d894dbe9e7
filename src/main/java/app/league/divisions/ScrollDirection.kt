package app.league.divisions

/**
 * Side of the list the user's division lies on when it is off screen.
 */
enum class ScrollDirection { UP, DOWN }
