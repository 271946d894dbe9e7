/*
 * Holds a dialog's text together with its DialogType.
 */
package app.shop.model

data class ShopDialog(
    val text: String,
    val type: DialogType
)
