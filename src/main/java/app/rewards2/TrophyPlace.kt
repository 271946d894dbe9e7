package app.rewards2

/**
 * Podium place a trophy is given for.
 */
enum class TrophyPlace { FIRST, SECOND, THIRD }
