/*
 * Does nothing when invoked; ClaimButton uses it as its default onClick.
 */
package app.competition.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
    }

}
