/*
 * Keeps empty composable lambdas as object properties, so each one is built once and every access
 * returns the same instance.
 */
package invite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Empty composable contents; each only skips its group when nothing changed.
object ComposableSingletons {
    val headerContent: ComposableLambda =
        composableLambdaInstance(
            -256281254,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Skipping needs both the changed-flag test and composer.skipping to pass. If
                // either fails, the body still runs and emits nothing.
                composer.skipToGroupEnd()
            }
        }

    val footerContent: ComposableLambda =
        composableLambdaInstance(
            787865896,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Follows the same skip rule as headerContent.
                composer.skipToGroupEnd()
            }
        }

    val emptyContent: ComposableLambda =
        composableLambdaInstance(
            -1985555077,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Follows the same skip rule as headerContent.
                composer.skipToGroupEnd()
            }
        }

    /**
     * Written on fewer lines, but it behaves the same as the three lambdas above; only its key
     * differs.
     */
    val sectionContent: ComposableLambda =
        composableLambdaInstance(-362236855, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
}
