/*
 * An Item with no data whose id getter always returns null.
 */
package app.model2

internal class NullIdItem : Item {
    override val id: String?
        get() {
            return null
        }
}
