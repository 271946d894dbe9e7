package league.ui2

/**
 * Direction of a move between divisions or leagues.
 */
enum class MoveType { Up, Down }
