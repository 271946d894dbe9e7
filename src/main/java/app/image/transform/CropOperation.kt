package app.image.transform

import android.graphics.Rect

/**
 * Crops to rect: its top-left corner, then its height before its width, as "crop[0,0][1600x1000]"
 * for Rect(0, 0, 1000, 1600).
 */
class CropOperation(rect: Rect) : ImageOperation {
    private val segment = "crop[${rect.left},${rect.top}][${rect.height()}x${rect.width()}]"

    override fun toUrlSegment(): String = segment
}
