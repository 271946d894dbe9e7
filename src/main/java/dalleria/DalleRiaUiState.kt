/*
 * Holds the category image models and an optional team count for the preferences screen.
 */
package dalleria

data class DalleRiaUiState(
    val categories: List<String> = emptyList(),
    val teamsCount: Int? = null
)
