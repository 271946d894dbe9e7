package app.bet

import compose.widgets2.y2_2

/**
 * This is used as swipeable thresholds and returns a fresh default y2_2 for every pair of states.
 */
object SheetSpecProvider :
    Function2<GameSelection, GameSelection, y2_2> {
    override fun invoke(
        p1: GameSelection,
        p2: GameSelection
    ): y2_2 {
        return y2_2()
    }
}
