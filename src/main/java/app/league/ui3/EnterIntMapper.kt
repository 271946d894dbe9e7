package app.league.ui3

// Slides in from a full height below: the offset equals the given height.
internal class EnterIntMapper : (Int) -> Int {
    /**
     * Positive offsets are downward; returning zero would cancel the slide.
     */
    override fun invoke(it: Int): Int = it

    companion object {
        val Instance = EnterIntMapper()
    }
}
