/*
 * Builds a collapsible private-profile header. PrivateProfileHeader obtains a view model, collects
 * its UI state and turns its effects into caller callbacks or an invite share, then passes the
 * state and callbacks to ProfileHeaderContent. ProfileHeaderContent places each child in a
 * MotionLayout that moves between two constraint sets as progress changes. Children are matched to
 * their constraints by layoutId strings.
 */
package com.selmenix.profile.header.privateUser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.layoutId
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.squad.R
import app.flowstate.CollectEffects as ObserveEvents
import app.media.InviteLinkSharer
import headercomponents.HeaderBackButton
import headercomponents.HeaderCollapsedTitle
import headercomponents.HeaderCounter
import headercomponents.HeaderShareTitle
import headercomponents.ProfileBanner
import headercomponents.ProfileContentInfo
import headerdimens.ProfileHeaderDimens
import androidx.compose.ui.layout.ContentScale
import app.ui.images.RemoteImage
import app.ui.constraints.ConstraintSetLambda
import app.ui.constraints.PrivateProfileHeaderState
import app.ui.constraints.ProfileHeaderConstraintSet
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMotionApi::class)
@Composable
internal fun ProfileHeaderContent(
    modifier: Modifier,
    progress: Float,
    state: PrivateProfileHeaderState,
    onFriendClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onAvatarClick: () -> Unit = {},
    onChallengesClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onOpenSettings: () -> Unit = {},
    onCoinsClick: () -> Unit = {},
    onClubCardClick: () -> Unit
) {
    // The status bar inset is read from window insets, so both constraint sets push content below
    // the system bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // With a 24.dp status bar, for example, the expanded top is 24.dp plus
    // ProfileHeaderDimens.expandedHeight.
    val expandedTop = statusBarHeight + ProfileHeaderDimens.expandedHeight

    // start constraint set
    val startConstraint = ConstraintSet(ProfileHeaderConstraintSet(statusBarHeight.value, expandedTop.value))
    // end constraint set
    val endConstraint = ConstraintSet(ConstraintSetLambda(statusBarHeight.value))

    // Progress 0 shows the start set and 1 shows the end set; values in between interpolate. The
    // sets receive plain Float dp values through .value.
    MotionLayout(
        start = startConstraint,
        end = endConstraint,
        progress = progress,
        modifier = modifier,
    ) {
        // Each layoutId string pairs a child with its constraints in both sets, so renaming an id
        // here needs the same change in the constraint sets.
        Box(modifier = Modifier.layoutId("root").background(Color.Blue))

        ProfileBanner(Modifier.layoutId("backgroundBanner"), state.avatarState.background)

        ProfileContentInfo(
            Modifier.layoutId("ContentInfo"),
            state.avatarState.body,
            state.name,
            state.rankings,
            state.clubCardSerialNumber,
            state.badges,
            onAvatarClick,
            onChallengesClick,
            onOpenSettings,
            onFriendClick,
            onClubCardClick,
        )

        // The black box sits under the banner image drawn at 0.7 alpha, so the collapsed
        // background shows as a darkened copy of the banner.
        Box(modifier = Modifier.layoutId("collapseBackground")) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black))
            RemoteImage(state.avatarState.background, Modifier.fillMaxSize().alpha(0.7f), ContentScale.FillWidth)
        }

        HeaderBackButton(Modifier.layoutId("back"), onBackClick)
        // The share title and the collapsed title both call onShareClick, so either one starts the
        // same share flow.
        HeaderShareTitle(Modifier.layoutId("shareTitle"), state.userId, onShareClick)
        HeaderCollapsedTitle(Modifier.layoutId("titleCollapse"), state.name, state.userId, onShareClick)

        HeaderCounter(
            Modifier.layoutId("diamonds"),
            state.diamonds.toString(),
            icon = R.drawable.ic_diamond_border,
        )

        // Tap counter on the coins: calls onCoinsClick once more than five taps were counted
        val coinsTapCount = remember { mutableIntStateOf(0) }
        // The lambda is rebuilt when onCoinsClick changes, but the counter's remember has no key,
        // so the count survives. The count is never reset: taps one to five do nothing, and the
        // sixth and every later tap call onCoinsClick.
        val onCoinsTap: () -> Unit = remember(onCoinsClick) {
            {
                coinsTapCount.intValue += 1
                if (coinsTapCount.intValue > 5) {
                    onCoinsClick()
                }
            }
        }

        HeaderCounter(
            Modifier.layoutId("coins").clickable(onClick = onCoinsTap),
            state.bankroll.toString(),
            icon = R.drawable.ic_coins_border,
        )
    }
}

@Composable
internal fun PrivateProfileHeader(
    modifier: Modifier,
    expandedHeight: MutableState<Dp?>,
    progress: Float,
    onFriendClick: () -> Unit = {},
    onAvatarClick: () -> Unit = {},
    onChallengesClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onOpenRoute: (String) -> Unit = {},
    onOpenSettings: () -> Unit = {},
    onCoinsClick: () -> Unit = {},
    onClubCardClick: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model survives recomposition.
    val viewModel: PrivateProfileHeaderViewModel = viewModel()
    viewModel.BindLifecycle()
    // Each new value from uiStateFlow triggers recomposition with the updated header state.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // This writes the caller's state on every composition. Unlike expandedTop above, the value
    // excludes the status bar height.
    expandedHeight.value = ProfileHeaderDimens.expandedHeight

    // The composition context is captured here so the share effect can use it inside the effect
    // callback.
    val context = LocalContext.current

    // The view model's effects: the friends page, the invite share and a challenge's leaderboard.
    ObserveEvents(viewModel) { event ->
        if (event == UiEffect.OpenFriendsPage) {
            onFriendClick()
        } else if (event is UiEffect.ShareInvite) {
            // The invite is shared with the public id carried by the effect.
            InviteLinkSharer.shareInvite(context, event.publicId)
        } else if (event is UiEffect.GoToLeaderboardDetails) {
            // The leaderboard id is passed to onOpenRoute unchanged, as the route string.
            onOpenRoute(event.id)
        }
    }

    // Share and friend-button taps go to the view model rather than to the caller; a friends tap
    // reaches onFriendClick only after the view model sends OpenFriendsPage back through ObserveEvents.
    ProfileHeaderContent(
        modifier = modifier,
        progress = progress,
        state = uiState,
        onFriendClick = viewModel::onFriendsClick,
        onShareClick = viewModel::onShareClick,
        onAvatarClick = onAvatarClick,
        onChallengesClick = onChallengesClick,
        onBackClick = onBackClick,
        onOpenSettings = onOpenSettings,
        onCoinsClick = onCoinsClick,
        onClubCardClick = onClubCardClick,
    )
}
