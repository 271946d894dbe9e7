/*
 * Exposes a composable content block for a BoxScope whose body is empty.
 */
package app.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object FilledButtonPreviews {


    val content: @Composable BoxScope.() -> Unit = @Composable {
    }



}
