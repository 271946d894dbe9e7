package animation

/** The coin fall of a bet page: the animation frames to play and whether the bet was won. */
data class RecapReward(val animationData: IntRange, val isWin: Boolean)
