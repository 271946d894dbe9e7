/*
 * Holds what the screenshot layout draws: a title, stacked asset drawables and user-info state,
 * all defaulting empty.
 */
package app.presentation

import android.graphics.drawable.Drawable
import selmenix.presentation.userinfo.BranodorPresentationUserInfosState as UserInfosState

data class BranodorPresentationScreenshotState(
    val name: String = "",
    val assets: List<Drawable> = emptyList(),
    val userInfosState: UserInfosState =
        UserInfosState(null, null, null),
)
