// Stand-in for Creative Kit's content types (see SnapCreative.kt).
package com.snap.creativekit.models

import com.snap.creativekit.media.SnapPhotoFile
import com.snap.creativekit.media.SnapSticker

abstract class SnapContent {
    /**
     * The sticker and URL are kept but never read in this stub, unlike Creative Kit, which sends
     * them with the content.
     */
    private var sticker: SnapSticker? = null
    private var attachmentUrl: String? = null

    fun setSnapSticker(sticker: SnapSticker?) { this.sticker = sticker }
    fun setAttachmentUrl(url: String?) { attachmentUrl = url }
}

class SnapLiveCameraContent : SnapContent()

class SnapPhotoContent(val photo: SnapPhotoFile) : SnapContent()
