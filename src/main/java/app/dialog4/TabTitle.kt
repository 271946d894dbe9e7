/*
 * A tab title as either a resource id or literal text.
 */
package app.dialog4

sealed class TabTitle {
    data class ResId(val resId: Int) : TabTitle()
    data class StringTitle(val title: String) : TabTitle()
}
