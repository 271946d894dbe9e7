/*
 * Gift display state: optional text and an optional image, both absent by default.
 */
package app.season.ui

data class GiftUi(
    val text: String? = null,
    val image: ImageSource? = null
)
