package shimmer

import app.graphics.paint.Color2

/**
 * This extension function creates a [FadeBrush] with the given highlight
 * [Color2] and the default fade animation spec.
 */
fun BoostLevel.Companion.fade(highlightColor: Color2): FadeBrush {
    // Reads the shared fade spec's current value at call time. Later changes do not affect this
    // brush.
    return FadeBrush(
        highlightColor = highlightColor,
        animationSpec = AvatarFrameSettingsState.fadeAnimationSpec.value,
    )
}

/**
 * This extension function creates a [FeedNotificationsState] with the given highlight
 * [Color2] and the default shimmer animation spec.
 */
fun BoostLevel.Companion.shimmer(highlightColor: Color2): FeedNotificationsState {
    // Highlight alpha is fixed at 0.6 for every shimmer created here.
    return FeedNotificationsState(
        highlightColor = highlightColor,
        highlightAlpha = 0.6f,
        animationSpec = AvatarFrameSettingsState.shimmerAnimationSpec.value,
    )
}
