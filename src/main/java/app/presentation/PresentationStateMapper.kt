/*
 * Turns a user profile into presentation state. It builds an image URL from the 2D avatar path,
 * and it starts loading that URL through the shared image loader before it returns the header, the
 * single asset and the statistics.
 */
package app.presentation

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import app.avatar.AvatarHeaderState
import app.user.PublicUser as UserProfile
import selmenix.presentation.userinfo.BranodorPresentationUserInfosState as UserInfosState
import app.avatar3.UiItem
import kotlin.collections.listOf
import q0.withSuffix

internal fun UserProfile.toPresentationState(context: Context): BranodorPresentationState {
    // A null avatar path becomes an empty string, so the url is then just "-".
    val path = infos.avatar2d.orEmpty()
    // No fragments are joined, so only the "-" prefix is appended to the path
    val url = path + ArrayList<String>().joinToString(separator = "-", prefix = "-")
    // If withSuffix returns null, the url without the suffix is used.
    val imgUrl = url.withSuffix("-nobg.png") ?: url
    // This is a fire-and-forget request whose result is dropped. It only loads imgUrl through the
    // app's loader before the image is displayed.
    context.imageLoader
        .enqueue(
            ImageRequest.Builder(context)
                .apply {
                    data(imgUrl)
                }.build(),
        )
    val user = infos
    val header =
        AvatarHeaderState(
            name = user.name,
        )
    // The same URL is used as both the asset and the thumbnail. winRate, bestRank and betsCount
    // map to the three statistics fields.
    return BranodorPresentationState(
        header = header,
        assets =
            listOf(
                UiItem(asset = imgUrl, thumbnail = imgUrl),
            ),
        userInfosState =
            UserInfosState(
                matchWonPercent = user.winRate,
                bestPosition = user.bestRank,
                matchPlayed = user.betsCount,
            ),
    )
}
