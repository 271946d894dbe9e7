/*
 * Wraps AnimatedVisibilityContent.instance as a composable lambda, which showVideo passes as its
 * overlay content.
 */
package app.youtube

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object AnimatedVisibilityHolder {
    @JvmField
    val animatedVisibilityContent: ComposableLambda =
        composableLambdaInstance(70780439, false, AnimatedVisibilityContent.instance)
}
