/*
 * Holds two flags for a shop anchor, visibility and a dot, both false by default.
 */
package app.section

data class ShopAnchor(
	val isVisible: Boolean = false,
	val showDot: Boolean = false
)
