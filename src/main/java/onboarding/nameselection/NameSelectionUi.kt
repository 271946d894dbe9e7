/*
 * Holds the loading flag and optional error message the name screen renders.
 */
package onboarding.nameselection

data class NameSelectionUi(
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
