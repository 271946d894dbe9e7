package app.ui.effect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** Lifts a card that can take a bet with a shadow; other cards lie flat. */
fun Modifier.activeEffect(active: Boolean): Modifier =
    if (active) shadow(6.dp, RoundedCornerShape(24.dp)) else this
