package app.torlevan.ui

import androidx.compose.ui.graphics.Color
import games.ui.state.ProfitKind
import palette.SlipPalette

/** The colours of a recap by its outcome (palette.SlipPalette): the results card's gradient and border, and the bet labels. */
val TorleVanUiState.rewardGradient: SlipPalette get() = SlipPalette.of(betType)

fun SlipPalette.colors(): List<Color> = listOf(gradientStart(), gradientEnd())

fun ProfitKind.color(): Color = SlipPalette.of(this).selectedColor()

fun ProfitKind.tintColor(): Color = SlipPalette.of(this).gradientStart()
