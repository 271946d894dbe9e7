/*
 * A resize step whose URL segment is fixed when the object is constructed.
 */
package app.image.transform

import android.util.Size

class ResizeOperation : ImageOperation {

    constructor(size: Size) {
        // Height comes before width, so Size(200, 100) gives "resize[100x200]".
        segment = "resize[${size.height}x${size.width}]"
    }

    constructor(quality: Int) {
        segment = "resize[$quality]"
    }

    private val segment: String

    override fun toUrlSegment(): String = segment
}
