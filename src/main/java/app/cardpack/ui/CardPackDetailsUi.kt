/*
 * Detail screen state for a card pack; every field has a default, with the price at "0" and
 * ic_diamond_medium.
 */
package app.cardpack.ui

import com.selmenix.squad.R

data class CardPackDetailsUi(
  val openingPending: Boolean = false,
  val url: String = "",
  val price: CtaState = CtaState.Default(value = "0", icon = R.drawable.ic_diamond_medium),
  val title: String = "",
  val description: String = "",
  val ctaIsEnable: Boolean = true,
)
