/*
 * A predicate that is true for any nonzero Int, with a shared instance kept in the companion.
 */
package app.leaderboard5

class NonZeroPredicate : Function1<Int, Boolean> {

    override fun invoke(int: Int) = int != 0

    companion object {

        val instance = NonZeroPredicate()
    }
}
