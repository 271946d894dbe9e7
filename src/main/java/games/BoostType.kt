package games

/** Which of a bet's buttons is pressed: the bonus (raises the stake) or the blocker (lowers it). */
enum class BoostType {
    BONUS,
    BLOCKER,
}
