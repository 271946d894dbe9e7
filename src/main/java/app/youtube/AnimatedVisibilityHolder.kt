package app.youtube

import l1.a_2

/**
 * Placeholder overlay content, created once and reused by every showVideo call.
 */
object AnimatedVisibilityHolder {
    @JvmField
    val animatedVisibilityContent: a_2 =
        a_2(AnimatedVisibilityContent.instance, false, 70780439)
}
