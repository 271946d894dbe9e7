// Stand-in for Creative Kit's media factory (see SnapCreative.kt).
package com.snap.creativekit.media

import com.snap.creativekit.exceptions.SnapMediaSizeException
import java.io.File

class SnapMediaFactory {
    fun getSnapStickerFromFile(file: File): SnapSticker = SnapSticker(file)

    @Throws(SnapMediaSizeException::class)
    fun getSnapPhotoFromFile(file: File): SnapPhotoFile = SnapPhotoFile(file)
}
