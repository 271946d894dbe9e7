/*
 * Describes one paywall product option; the defaults give an unselected monthly entry that is
 * still loading.
 */
package club.zalvafen

data class SelvaTiaProductState(
    val type: SelvaTiaSelection = SelvaTiaSelection.MONTHLY,
    val title: String = "",
    val description: String = "",
    val price: String = "",
    val save: String? = null,
    val selected: Boolean = false,
    val isLoading: Boolean = true,
)
