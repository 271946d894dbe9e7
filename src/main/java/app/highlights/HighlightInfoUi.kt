/*
 * One highlight row, pairing a title and value text with icons.
 */
package app.highlights

data class HighlightInfoUi(
    val title: String,
    val value: String,
    val icons: List<HighlightIconUi>,
)
