package extensions

import androidx.compose.ui.Modifier
import app.ui.card.shimmer as shimmerEffect

/** At most [maxLength] characters: a longer text is cut there. */
fun String.abbreviate(maxLength: Int): String = if (length <= maxLength) this else take(maxLength)

/** The glare of a loading placeholder while [visible]; otherwise the modifier is left as it is. */
fun Modifier.shimmer(visible: Boolean): Modifier = if (visible) shimmerEffect() else this
