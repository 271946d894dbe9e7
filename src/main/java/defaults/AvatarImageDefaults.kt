package defaults

import android.graphics.Rect

/** The head crop of a full avatar image and the size the cropped head is resized to. */
object AvatarImageDefaults {
    val cropRect = Rect(0, 0, 1000, 1100)
    const val outputSize = 512
}
