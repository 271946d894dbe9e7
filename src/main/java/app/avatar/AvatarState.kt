/*
 * Gathers everything the avatar screen shows into one immutable value: loading flags, background
 * and asset items, the avatar's scale and offset, nested sheet and header states, and user info.
 * Changes are made by copying.
 */
package app.avatar

import androidx.compose.ui.geometry.Offset
import app.avatar3.UiItem
import selmenix.presentation.userinfo.BranodorPresentationUserInfosState as UserInfosState

data class AvatarState(
    val isLaunching: Boolean,
    val isDefaultBackground: Boolean,
    val isAvatarLoading: Boolean,
    val background: UiItem,
    val overviewButtonIsVisible: Boolean,
    val assets: List<UiItem>,
    val avatarScale: Float,
    val avatarOffset: Offset,
    val bottomSheetLayoutState: BottomSheetLayoutState,
    val headerState: AvatarHeaderState,
    val userInfos: UserInfosState,
    val userInfosVisible: Boolean,
)
