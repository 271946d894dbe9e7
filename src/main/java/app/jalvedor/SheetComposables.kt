/*
 * Holds two empty composable lambdas, usable as blank content and footer slots.
 */
package app.jalvedor

import androidx.compose.runtime.Composable

object SheetComposables {
    val contentSlot = @Composable { }

    val footerSlot = @Composable { }
}
