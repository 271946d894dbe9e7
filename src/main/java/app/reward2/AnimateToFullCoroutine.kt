package app.reward2

/**
 * Drives the shared title and content alpha up to 1.0.
 */
internal suspend fun AnimateToFullCoroutine(animatableAlpha: z.b_2<Float, z.p_2>) {
    val animationSpec = z.m_2.d<Float>(500, 0, null, 6)
    animatableAlpha.animateTo(1.0f, animationSpec)
}
