/*
 * Holds a reusable RowScope lambda that inserts a weighted Spacer, taking the row's leftover width
 * and pushing later children to the end.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {
    val composableLambda: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.weight(1.0f, fill = true))
    }
}
