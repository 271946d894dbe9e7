/*
 * An Item that holds only an id, which may be null.
 */
package app.model2

internal class IdItem(
    override val id: String?,
) : Item
