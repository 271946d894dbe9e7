/*
 * A preview composable that takes no arguments and draws nothing.
 */
package talsavo

import androidx.compose.runtime.Composable

@Composable
fun DranoVioPreview() {
}
