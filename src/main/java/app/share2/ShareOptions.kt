/*
 * Holds one shared ShareButton for each of Snapchat, Instagram and More, so screens reuse the same
 * instances and their remembered click actions stay keyed to stable buttons.
 */
package app.share2

import com.selmenix.squad.R

object ShareOptions {
    val snapchatButton = ShareButton(
        iconRes = R.drawable.ic_share_snapchat,
        type = HighlightEntry.Snapchat
    )
    val instagramButton = ShareButton(
        iconRes = R.drawable.ic_insta,
        type = HighlightEntry.Instagram
    )
    val moreButton = ShareButton(
        iconRes = R.drawable.ic_share_more,
        type = HighlightEntry.More
    )
}
