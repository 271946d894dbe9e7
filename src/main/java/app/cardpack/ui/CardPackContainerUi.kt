/*
 * Carries one card pack's display data, with its price as a CtaState.
 */
package app.cardpack.ui

data class CardPackContainerUi(
  val id: String,
  val price: CtaState,
  val title: String,
  val showEpic: Boolean,
  val imageUrl: String,
)
