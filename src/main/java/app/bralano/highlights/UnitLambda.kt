/*
 * A shared, stateless function object that takes no arguments and does nothing.
 */
package app.bralano.highlights

object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}
