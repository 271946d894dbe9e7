/*
 * A shared callback that does nothing when invoked.
 */
package friend.card

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
