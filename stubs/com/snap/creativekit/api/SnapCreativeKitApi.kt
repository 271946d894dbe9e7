// Stand-in for Creative Kit's send API (see SnapCreative.kt): reports that it cannot share.
package com.snap.creativekit.api

import android.util.Log
import com.snap.creativekit.models.SnapContent

class SnapCreativeKitApi {
    fun send(content: SnapContent) {
        Log.w("SnapCreative", "Snapchat sharing is not available in this build; nothing was sent")
    }
}
