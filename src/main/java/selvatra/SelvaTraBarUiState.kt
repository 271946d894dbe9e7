/*
 * Holds the active segment index, the segment count and each segment's duration in milliseconds.
 */
package selvatra

data class SelvaTraBarUiState(
    val index: Int,
    val totalProgressCount: Int,
    val durationInMillis: Int = 5000
)
