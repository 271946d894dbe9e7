/*
 * Shows another user's public profile in Compose, in three layers: a route that turns user actions
 * into navigation and toasts, a screen that ties a PublicProfileViewModel to lifecycle callbacks
 * and to its effects, and a content function that only draws the state it is given. Data flows one
 * way: the view model's uiStateFlow is collected as state and passed down, while UI events go back
 * up as callbacks, most of them method references on the view model. One-off effects are handled
 * apart from state, either forwarded to onAction or used to start BranodorPresentationActivity.
 * The content shows a spinner until publicUser is set, then a collapsing header over the profile
 * body, with a remove-friend dialog and a club card dialog drawn only while their state flags are
 * true.
 */
package com.selmenix.profile.user.publicuser

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import body.PublicProfileBody
import clubcard.ClubCardDialog
import app.bet.CollapsingSheet as CollapsingView
import com.selmenix.telsato.ui.presentation.BranodorPresentationActivity
import com.selmenix.social.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import club.zenvinex.BetLimit as CompetitionFragments
import app.screens.PublicProfileScreen as PublicProfileRouteDestination
import dimens.CollapsedHeaderHeight
import app.flowstate.CollectEffects as EffectHandler
import header.PublicProfileHeader
import app.lifecycle.BindLifecycleCallbacks as repeatOnLifecycleRes
import app.tracking.ProfileOrigin
import selvatia.SelvaTiaDestination
import app.theme.LocalAppColors
import uimodel.toUiModels
import com.selmenix.profile.user.publicuser.PublicProfileState as PublicProfileUiEffect
import app.publicprofile.PublicProfileUiState
import app.user.FriendshipStatus

/**
 * Connects the view model to lifecycle callbacks and to its effect stream, then hands the
 * collected state and the view model's handlers to PublicProfileContent.
 */
@Composable
public fun PublicProfileScreen(
    modifier: Modifier = Modifier,
    model: PublicProfileViewModel = viewModel<PublicProfileViewModel>().also { it.BindLifecycle() },
    publicUserId: String,
    openingOrigin: ProfileOrigin,
    onRefresh: () -> Unit = {},
    onAction: () -> Unit = {},
    onFriendSelected: (String) -> Unit = { _ -> },
    onBack: () -> Unit = {},
    onOpenSelvaTia: () -> Unit,
) {
    // The onResume lambda loads the profile for publicUserId and openingOrigin; the onPause lambda
    // calls refreshProfile on the same model.
    repeatOnLifecycleRes(
        onResume = { model.loadProfile(publicUserId, openingOrigin) },
        onPause = { model.refreshProfile() },
    )
    // Each new value from uiStateFlow recomposes this function, and that value is passed on as the
    // whole state of PublicProfileContent.
    val state by model.uiStateFlow.collectAsState()
    // Taken during composition so the effect lambda below can use it to start an activity.
    val context = LocalContext.current

    // Effects are one-off events, kept apart from state so they are acted on once rather than
    // redrawn on every recomposition.
    EffectHandler(model) { uiEffect ->
        when (uiEffect) {
            // ErrorState goes to the same onAction that the profile body calls; in
            // PublicProfileRoute that shows the common error toast.
            PublicProfileUiEffect.ErrorState -> onAction()

            is PublicProfileUiEffect.DisplayBranodor ->
                context.startActivity(
                    Intent(
                        context,
                        BranodorPresentationActivity::class.java,
                    ).putExtra("state_ui", uiEffect.state),
                )
        }
    }

    // The method references bind to this model instance, so dialog, avatar, settings and club card
    // events change that view model's state, which then returns through uiStateFlow.
    PublicProfileContent(
        modifier = modifier,
        state = state,
        onRemoveFriendDismiss = model::removeFriendDismiss,
        onRemoveFriendConfirm = model::removeFriendConfirmation,
        onRefresh = onRefresh,
        onAction = onAction,
        onAvatarClick = model::onAvatarClick,
        onFriendSelected = onFriendSelected,
        onSettingsClick = model::onSettingsClick,
        onBack = onBack,
        onDismissClubCardDialog = model::onDismissClubCardDialog,
        onCardClubClick = model::onCardClubClick,
        onOpenSelvaTia = onOpenSelvaTia,
    )
}

/**
 * Reads nothing but its parameters and holds no view model, so the whole screen follows from state
 * and the callbacks passed in.
 */
@Composable
internal fun PublicProfileContent(
    modifier: Modifier,
    state: PublicProfileUiState,
    onRemoveFriendDismiss: () -> Unit = {},
    onRemoveFriendConfirm: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onAction: () -> Unit = {},
    onAvatarClick: () -> Unit = {},
    onFriendSelected: (String) -> Unit = { _ -> },
    onSettingsClick: () -> Unit = {},
    onBack: () -> Unit = {},
    onDismissClubCardDialog: () -> Unit,
    onCardClubClick: () -> Unit,
    onOpenSelvaTia: () -> Unit,
) {
    // Until the profile arrives, only the spinner is drawn. This check also lets the content
    // lambda below read state.publicUser.infos without a null check.
    if (state.publicUser == null) {
        // Profile not loaded yet: centered progress indicator
        Box(modifier = Modifier.fillMaxSize()) {
            // This Box uses a fresh Modifier rather than the modifier parameter, which is applied
            // only to CollapsingView once the profile is loaded.
            CircularProgressIndicator(
                modifier = Modifier.wrapContentSize().align(Alignment.Center),
                color = LocalAppColors.current.primary,
            )
        }
    } else {
        // Expanded header height, handed to the header and read by the collapsing view
        val headerHeight = remember { mutableStateOf<Dp?>(null) }

        // headerHeight.value is null until PublicProfileHeader writes its measured height into
        // headerHeight. Changing that state recomposes this call with the real value.
        CollapsingView(
            modifier = modifier,
            collapsedHeight = CollapsedHeaderHeight,
            headerHeight = headerHeight.value,
            offset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            header = { progress ->
                PublicProfileHeader(
                    modifier = Modifier.fillMaxWidth(),
                    progress = progress,
                    headerHeight = headerHeight,
                    onSettingsClick = onSettingsClick,
                    onAvatarClick = onAvatarClick,
                    onBack = onBack,
                    onCardClubClick = onCardClubClick,
                )
            },
            content = {
                val user = state.publicUser.infos
                PublicProfileBody(
                    isFriend = state.publicUser.friendsStatus == FriendshipStatus.Added,
                    friendsCount = user.friendsCount,
                    user = user,
                    items = user.toUiModels(),
                    onRefresh = onRefresh,
                    onAction = onAction,
                    onFriendSelected = onFriendSelected,
                )
            },
            body = {
                if (state.openDialog) {
                    // The align call needs a BoxScope receiver, so the body slot runs inside a
                    // Box. Only the confirm button reaches onRemoveFriendConfirm; tapping outside
                    // and Cancel both call onRemoveFriendDismiss.
                    AlertDialog(
                        onDismissRequest = onRemoveFriendDismiss,
                        confirmButton = {
                            TextButton(onClick = onRemoveFriendConfirm) {
                                Text(text = stringResource(R.string.public_profile_remove_friend_confirm))
                            }
                        },
                        modifier = Modifier.wrapContentSize().align(Alignment.Center),
                        dismissButton = {
                            TextButton(onClick = onRemoveFriendDismiss) {
                                Text(text = stringResource(R.string.common_cancel))
                            }
                        },
                        title = {
                            Text(text = stringResource(R.string.public_profile_remove_friend_title))
                        },
                        text = {
                            Text(text = stringResource(R.string.public_profile_remove_friend_message))
                        },
                    )
                }
            },
        )
        // Drawn outside CollapsingView and only in this loaded branch, so a true
        // showClubCardDialog has no effect while publicUser is still null.
        if (state.showClubCardDialog) {
            // The dialog receives onOpenSelvaTia, which in PublicProfileRoute navigates to the
            // SelvaTia destination.
            ClubCardDialog(state.clubCardDialog, onDismissClubCardDialog, onOpenSelvaTia)
        }
    }
}

/**
 * Route entry point that turns the screen's callbacks into navigation and toasts; onRefresh is not
 * passed, so the screen's empty default is used.
 */
@Composable
public fun PublicProfileRoute(
    publicUserId: String,
    openingOrigin: ProfileOrigin,
    navigator: DestinationsNavigator,
) {
    // Read here because the onAction lambda, which runs outside composition, needs a Context to
    // show the Toast.
    val context = LocalContext.current
    // Choosing a friend navigates to another PublicProfileScreen route with
    // ProfileOrigin.OtherProfile, so profiles stack on the back stack and onBack pops them one at
    // a time.
    PublicProfileScreen(
        modifier = Modifier.fillMaxSize(),
        publicUserId = publicUserId,
        openingOrigin = openingOrigin,
        onAction = {
            Toast
                .makeText(context, R.string.common_error_message, Toast.LENGTH_SHORT)
                .show()
        },
        onFriendSelected = { userId ->
            navigator.navigate(
                PublicProfileRouteDestination.buildRoute(userId, ProfileOrigin.OtherProfile),
            )
        },
        onBack = { navigator.popBackStack() },
        onOpenSelvaTia = {
            navigator.navigate(
                SelvaTiaDestination.routeFor(CompetitionFragments.PublicProfile),
            )
        },
    )
}
