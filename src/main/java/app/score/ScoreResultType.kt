package app.score

/** How a score card shows its result: Draw switches it to the draw layout, Pending and Live draw the score. */
enum class ScoreResultType { Default, Draw, Pending, Live }
