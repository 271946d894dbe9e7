/*
 * A singleton no-argument action whose invoke body is empty.
 */
package app.reward2

internal object ResetCardsAction : () -> Unit {

    override fun invoke() {
    }

}
