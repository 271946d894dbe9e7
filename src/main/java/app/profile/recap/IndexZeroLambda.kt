/*
 * Adapts a one-argument callback into a no-argument function that always passes zero.
 */
package app.profile.recap

class IndexZeroLambda(
    private val function: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        return function(0)
    }
}
