package animation

/** The outcome a recap page's animation shows: one game's result, or the full day (perfect when every game is won). */
enum class RecapResult { Win, Lose, Cancel, Full, FullPerfect }
