/*
 * Keeps one empty composable lambda as an object property, so every access returns the same
 * instance.
 */
package invite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Empty composable content; only skips its group when nothing changed.
object ComposableSingletons2 {
    val contentLambda: ComposableLambda =
        composableLambdaInstance(
            -735429708,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // When the group is not skipped, the body still emits nothing, so both paths leave
                // the UI unchanged.
                composer.skipToGroupEnd()
            }
        }
}
