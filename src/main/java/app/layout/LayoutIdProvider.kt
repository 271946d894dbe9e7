/*
 * Supplies an id string and a description string for layout children.
 */
package app.layout

interface LayoutIdProvider {
    fun getId(): String
    fun getDescription(): String
}
