/*
 * Holds a card's bias position and its Z rotation, in degrees, for graphicsLayer.
 */
package app.reward2

import androidx.compose.ui.BiasAlignment

public data class BottomCardListAnimationData(
    public val alignment: BiasAlignment = BiasAlignment(0f, 0f),
    public val rotation: Float = 0f,
)
