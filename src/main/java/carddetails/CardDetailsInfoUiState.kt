/*
 * Holds current and next level and boost values; next boost may be null.
 */
package carddetails

data class CardDetailsInfoUiState(
  val currentBoost: Int = 0,
  val currentLevel: Int = 0,
  val nextLevel: Int = 0,
  val nextBoost: Int? = null,
)
