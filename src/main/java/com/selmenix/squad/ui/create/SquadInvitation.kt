/*
 * Renders the invite step of squad creation: a header with a next button, then either a share view
 * or the squad's member invitation list. The public entry point adds padding and hands off to a
 * stateful overload. That overload builds SquadInvitationViewModel through a Hilt entry-point
 * factory given the squadId, collects the view model's UI state and effects, and passes the state
 * down to a stateless overload. Next-button clicks go to the view model's onClickNext, and a
 * SquadCompleted effect sends its squad id to the navigation callback.
 */
package com.selmenix.squad.ui.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.squad.R
import com.selmenix.squad.invitation.SquadMembersInvitationListScreen
import com.selmenix.squad.navigation.create.CreateSquadNavGraph
import com.selmenix.squad.navigation.create.SquadCreationCompleted
import com.selmenix.squad.ui.SquadDefaultEmptyView
import com.selmenix.squad.ui.create.SquadInvitationUiEffects.SquadCompleted
import dagger.hilt.android.EntryPointAccessors
import app.theme.AppFontFamily as BodyFontFamily
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as TitleFontFamily
import app.theme.textStyle as bodyTextStyle
import app.theme.textStyle as titleTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.flowstate.CollectEffects as CollectUiEffects
import app.ui.card.clickable as bounceClickable
import ui.autosize.RowSpacer as FillSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.viewmodel.flow.findActivity

/**
 * Navigation entry point: fixes the full-size padded layout and adapts SquadCreationCompleted to a
 * plain (String) -> Unit through its invoke reference.
 */
@CreateSquadNavGraph
@Composable
fun SquadInvitation(
    squadId: String,
    squadCreationCompleted: SquadCreationCompleted
) {
    SquadInvitation(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 20.dp),
        squadId = squadId,
        onSquadCreationCompleted = squadCreationCompleted::invoke
    )
}

/**
 * Shows the title on the left and a pill-shaped next button in the same row; the default no-op
 * click lets the header render without a handler.
 */
@Composable
private fun SquadInvitationHeader(
    onclickNext: () -> Unit = {},
    nextBtnText: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.invite),
            style = titleTextStyle(TitleFontFamily, FontWeight.Bold)
                .withFontSize(32)
                .withColor(SelmenixColorsLocal.current.grey)
        )
        FillSpacer()
        Text(
            modifier = Modifier
                .bounceClickable(onClick = onclickNext)
                .background(color = Color(0xFFF3EBFC), shape = RoundedCornerShape(22))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = nextBtnText,
            style = titleTextStyle(TitleFontFamily, FontWeight.SemiBold)
                .withFontSize(16)
                .withColor(SelmenixColorsLocal.current.selmenixPurple)
        )
    }
}

/**
 * Shows the subtitle and the invitation list; origin is passed as the literal "creation" for this
 * flow.
 */
@Composable
private fun SquadMemberScreen(squadId: String) {
    VerticalSpacer(height = 10)
    Text(
        text = stringResource(id = R.string.squad_invite_subtitle),
        style = bodyTextStyle(BodyFontFamily, FontWeight.Medium)
            .withColor(SelmenixColorsLocal.current.grey)
    )
    VerticalSpacer(height = 30)
    SquadMembersInvitationListScreen(
        modifier = Modifier.fillMaxSize(),
        squadId = squadId,
        origin = "creation"
    )
}

@Composable
private fun SquadInvitation(
    modifier: Modifier = Modifier,
    squadId: String,
    onSquadCreationCompleted: (String) -> Unit,
) {
    val activity = findActivity()
    // Fails fast with an error when no owner is provided in composition, since the view model
    // needs a store to live in.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The anonymous factory runs only when the owner's store holds no SquadInvitationViewModel
    // yet; otherwise the existing instance comes back as is, so the squadId captured here reaches
    // only the first creation.
    val viewModel: SquadInvitationViewModel = viewModel(viewModelStoreOwner = viewModelStoreOwner, factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory comes from the activity component via the Hilt entry point; activity is
            // asserted non-null, so a composition without an activity throws here.
            val entryPoint = EntryPointAccessors.fromActivity(activity!!, SquadInvitationFactoryProvider::class.java)
            val factory = entryPoint.squadInvitationFactory()
            return factory.create(squadId) as T
        }
    })

    // Called again on every recomposition, each time with the current lifecycle owner.
    viewModel.bindLifecycle(LocalLifecycleOwner.current)

    with(viewModel) {
        val uiState by uiStateFlow.collectAsState()
        // Only SquadCompleted is acted on; any other effect is ignored here.
        CollectUiEffects(viewModel) { uiEffect: SquadInvitationUiEffects ->
            if (uiEffect is SquadCompleted) {
                onSquadCreationCompleted(uiEffect.squadId)
            }
        }
        SquadInvitation(
            modifier = modifier,
            squadId = squadId,
            state = uiState,
            onNextClick = viewModel::onClickNext
        )
    }
}

/**
 * Stateless layout: the header always shows, and state.showShareUi picks between the share view,
 * which also gets isLoading, and the member list.
 */
@Composable
private fun SquadInvitation(
    modifier: Modifier = Modifier,
    squadId: String,
    state: SquadInvitationUiState,
    onNextClick: () -> Unit,
) {
    Column(modifier = modifier) {
        SquadInvitationHeader(
            onclickNext = onNextClick,
            nextBtnText = state.nextBtntext
        )
        if (state.showShareUi) {
            SquadDefaultEmptyView(
                modifier = Modifier.fillMaxWidth(),
                squadId = squadId,
                isLoading = state.isLoading
            )
        } else {
            SquadMemberScreen(squadId = squadId)
        }
    }
}
