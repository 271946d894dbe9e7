/*
 * Lazily built 1080x1920 size matching the capture view's fixed pixel dimensions.
 */
package app.capture

import androidx.compose.ui.geometry.Size

val screenSize by lazy {
    Size(
        1080f,
        1920f
    )
}
