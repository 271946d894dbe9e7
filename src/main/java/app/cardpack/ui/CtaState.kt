/*
 * Call-to-action states: priced with a drawable or an icon config, or disabled with a timer.
 */
package app.cardpack.ui

import app.ui.icons.AppIconConfig

sealed class CtaState {
  data class Default(val value: String, val icon: Int) :
    CtaState()

  data class Club(val value: String, val icon: AppIconConfig) : CtaState()
  data class Disable(val timer: String) : CtaState()
}
