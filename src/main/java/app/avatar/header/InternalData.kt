/*
 * Holds layer strings and a loading flag, starting empty and loading.
 */
package app.avatar.header

data class InternalData(
    val layers: List<String> = emptyList(),
    val isLoading: Boolean = true
)
