// Stand-in for Snap's Creative Kit (not served by Maven Central): sharing to Snapchat is not rebuilt.
// Content is built as asked, and sending it only reports that it cannot be shared.
package com.snap.creativekit

import android.content.Context
import com.snap.creativekit.api.SnapCreativeKitApi
import com.snap.creativekit.media.SnapMediaFactory

object SnapCreative {
    @JvmStatic
    fun getApi(context: Context): SnapCreativeKitApi = SnapCreativeKitApi()

    @JvmStatic
    fun getMediaFactory(context: Context): SnapMediaFactory = SnapMediaFactory()
}
