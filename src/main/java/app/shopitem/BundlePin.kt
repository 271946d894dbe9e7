/*
 * Holds a bundle pin's image url, its order and a left-side flag.
 */
package app.shopitem

data class BundlePin(val url: String, val order: Int, val isAtLeft: Boolean)
