/*
 * Renders the user's own profile. PrivateProfileScreen collects the view model's UI state and
 * one-off effects, then hands the state and callbacks to PrivateProfileContent, which draws them.
 * Until the state holds a user, only a centered spinner is shown. After that, a collapsing sheet
 * pairs the profile header with the pager, and a club card dialog is laid on top while the state's
 * flag is set. The header writes its measured height into remembered state that the sheet reads,
 * and club card taps in the header go to the view model's onCardClubClick.
 */
package com.selmenix.profile.user.privateuser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.profile.header.privateUser.PrivateProfileHeader
import com.selmenix.profile.pager.privateuser.PrivateProfilePagerScreen
import privateprofile.ui.PrivateProfileUiState
import app.bet.CollapsingSheet
import dimens.CollapsedHeaderHeight
import app.flowstate.CollectEffects as EffectHandler
import app.ui.systembar.rememberSystemBarController
import app.theme.LocalAppColors as LocalOmadaColors
import clubcard.ClubCardDialog
import otpreward.OtpRewardType

@Composable
fun PrivateProfileScreen(
    modifier: Modifier,
    viewModel: PrivateProfileViewModel = viewModel<PrivateProfileViewModel>().also { it.BindLifecycle() },
    goToPublicProfile: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenTelsaTo: () -> Unit,
    onShowOTPActivity : (OtpRewardType?) -> Unit,
    onFriendsClick: () -> Unit = {},
    onBadgesClick: () -> Unit = {},
    onClubCardClick: () -> Unit = {},
    onSharePostClick: (String) -> Unit = {},
    onWalletClick: () -> Unit = {},
    onRewardsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
) {
    // Reads the StateFlow's current value right away and recomposes this screen each time the flow
    // emits a new state.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Effects are one-off events kept apart from uiState. OpenTelsaTo is forwarded unchanged,
    // while ShowOTPActivity always calls onShowOTPActivity with null, so no data the effect
    // carries reaches the callback.
    EffectHandler(viewModel) { effect ->
        when (effect) {
            UiEffect.OpenTelsaTo -> onOpenTelsaTo()
            is UiEffect.ShowOTPActivity ->
                onShowOTPActivity(null)
        }
    }

    // The content receives only plain state and lambdas. The view model reaches it solely through
    // the two bound method references for the club card dialog and the header's club card tap.
    PrivateProfileContent(
        modifier = modifier,
        uiState = uiState,
        goToPublicProfile = goToPublicProfile,
        onOpenSettings = onOpenSettings,
        onOpenTelsaTo = onOpenTelsaTo,
        onFriendsClick = onFriendsClick,
        onBadgesClick = onBadgesClick,
        onClubCardClick = onClubCardClick,
        onSharePostClick = onSharePostClick,
        onWalletClick = onWalletClick,
        onRewardsClick = onRewardsClick,
        onSettingsClick = onSettingsClick,
        onDismissClubCardDialog = viewModel::onDismissClubCardDialog,
        onCardClubClick = viewModel::onCardClubClick,
    )
}

@Composable
fun PrivateProfileContent(
    modifier: Modifier,
    uiState: PrivateProfileUiState,
    goToPublicProfile: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenTelsaTo: () -> Unit,
    onFriendsClick: () -> Unit = {},
    onBadgesClick: () -> Unit = {},
    onClubCardClick: () -> Unit = {},
    onSharePostClick: (String) -> Unit = {},
    onWalletClick: () -> Unit = {},
    onRewardsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},

    onDismissClubCardDialog : () -> Unit,
    onCardClubClick : () -> Unit
) {
    val colors = LocalOmadaColors.current

    val systemBarController = rememberSystemBarController()

    // Keyed on the controller, so both bar colors are set once per remembered controller, not on
    // every recomposition.
    LaunchedEffect(systemBarController) {
        systemBarController.setStatusBarColorDefault(Color.Transparent, false)
        systemBarController.setNavigationBarColorDefault(Color.Transparent, true)
    }

    // A null user is the loading state, so nothing else, including the club card dialog, is drawn
    // until a user arrives.
    if (uiState.user == null)
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                color = colors.warmGreyLight
            )
        }
    else {
        // Measured height of the expanded header, reported back by the header itself
        val headerHeight = remember { mutableStateOf<Dp?>(null) }

        // headerHeight stays null until PrivateProfileHeader reports its size, so the sheet's
        // first layout runs without a known expanded height. The offset is the status bar's top
        // inset, which keeps the collapsed header below the transparent status bar.
        CollapsingSheet(
            modifier = modifier.background(
                color = colors.selmenixDark
            ),
            collapsedHeight = CollapsedHeaderHeight,
            headerHeight = headerHeight.value,
            offset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            header = { progress ->
                PrivateProfileHeader(
                    modifier = Modifier.fillMaxWidth(),
                    expandedHeight = headerHeight,
                    progress = progress,
                    onOpenSettings = onOpenSettings,
                    onAvatarClick = onOpenTelsaTo,
                    onFriendClick = onFriendsClick,
                    onChallengesClick = onBadgesClick,
                    onClubCardClick = onCardClubClick
                )
            },
            content = {
                PrivateProfilePagerScreen(
                    roomCount = uiState.cardsNumber,
                    goToPublicProfile = goToPublicProfile,
                    // An empty friends list invites friends.
                    onCardsAction = onFriendsClick,
                )
            }
        )

        // The dialog is composed after the sheet so it draws on top of it. Dismissal goes to the
        // view model, and banner taps do nothing.
        if (uiState.showClubCardDialog) {
            ClubCardDialog(
                state = uiState.clubCardDialog,
                onDismiss = onDismissClubCardDialog,
                onBannerClick = {}
            )
        }

    }
}
