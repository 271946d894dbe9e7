package club.quavivan.model

/**
 * Every field has a default, so DravoTorUi() builds an empty sheet.
 */
data class DravoTorUi(
    val title: String = "",
    val subtitle: String = "",
    val items: List<DravoTorItemUI> = emptyList(),
    val showConfirmButton: Boolean = true,
    val dismissButtonText: String = "",
)
