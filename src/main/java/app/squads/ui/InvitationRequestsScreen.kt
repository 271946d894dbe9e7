/*
 * Renders the invites screen: a header, a thin divider, then a scrolling list of invitation cards,
 * with a confirm dialog on top when needed. InvitationRequestsScreen gets a Hilt view model,
 * collects its UI state and one-off effects, and wires the model's methods into
 * InvitationRequestsContent as callbacks. The content composable is stateless: everything it shows
 * comes from DranoVioInvitationRequestUi, and every user action goes back out through a lambda.
 */
package app.squads.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selmenix.featues.dranovio.core.ui.invitationrequests.DranoVioInvitationRequestViewModel
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import com.selmenix.social.R
import app.lifecycle.collectWithLifecycle
import app.ui.header.Header
import app.theme.LocalAppColors as LocalSelmenixColors
import app.ui.statecontroller.ConfirmDialog
import app.ui.systembar.SystemBarColorSetter
import app.ui.systembar.rememberSystemBarController
import ui.autosize.SpacerHeight

@Composable
internal fun InvitationRequestsScreen(
    modifier: Modifier = Modifier,
    model: DranoVioInvitationRequestViewModel = hiltViewModel<DranoVioInvitationRequestViewModel>().also {
        it.BindLifecycle()
    },
    onBackPressed: () -> Unit,
    onOpenChallengeDetail: (String) -> Unit,
) {
    // Each new state emitted by the model recomposes the screen with the latest request list and
    // dialog id.
    val state by model.uiStateFlow.collectAsState()

    // One-off effects are handled here rather than kept in state, so a detail navigation fires
    // once per effect instead of on every recomposition.
    model.collectWithLifecycle { effect ->
        when(effect){
            is ChallengeInviteEvent.GoToDetail -> {
                onOpenChallengeDetail(effect.challengeId)
            }
        }
    }

    // Method references pass the model's handlers straight through, so the content never holds the
    // view model itself.
    InvitationRequestsContent(
        modifier = modifier,
        uiState = state,
        onBackPressed = onBackPressed,
        onItemEvent = model::onClick,
        onFullClick = model::onFullClick,
        dismissDialog = model::dismissDialog,
        onConfirmClick = model::confirmClicked
    )
}



/**
 * Stateless so it can be previewed or tested with a hand-built state and no-op lambdas.
 */
@Composable
fun InvitationRequestsContent(
    modifier: Modifier = Modifier,
    uiState: DranoVioInvitationRequestUi,
    onBackPressed: () -> Unit,
    onItemEvent: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit,
    onFullClick: (InviteItemState.InviteItemMetadata) -> Unit,
    dismissDialog: ()-> Unit,
    onConfirmClick: (String) -> Unit,
) {
    val systemBarController = rememberSystemBarController()
    // Keyed on the controller, so the bars are set to transparent once per controller instance,
    // not on every recomposition.
    LaunchedEffect(systemBarController) {
        SystemBarColorSetter.setSystemBarsColorDefault(
            systemBarController, Color.Transparent, true
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            modifier = Modifier,
            title = stringResource(id = R.string.common_invites),
            onClick = onBackPressed
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(
                    Color.Black.copy(alpha = 0.1f)
                )

        )

        // The weight works because this sits in a Column, letting the list fill whatever height
        // the header and divider leave.
        LazyColumn(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(16.dp)) {

            // With no requests, one placeholder item is shown, and the items call below adds
            // nothing for a size of zero.
            if (uiState.requests.isEmpty()) {
                item(content = EmptyInvitesSingletons.emptyInvitesLambda)
            }
            // The divider skips the last index, so with 3 requests, dividers follow indices 0 and
            // 1 only.
            items(uiState.requests.size) {
                InviteCard(
                    state = uiState.requests[it],
                    onClick = onItemEvent,
                    onClickFull = onFullClick
                )

                // Divider between consecutive invitation requests
                if (it != uiState.requests.size - 1) {

                    Row(
                        modifier = Modifier.padding(vertical = 5.dp)
                    ) {
                        SpacerHeight(65.dp)
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(Color(0xFFD9D9D9))
                        )
                    }



                }

            }
        }

        // The dialog exists only while the id is non-null. Yes sends that id to onConfirmClick,
        // while No and outside dismissal both call dismissDialog.
        uiState.confirmDialogChallengeId?.let { chId->
            ConfirmDialog(
                primaryText = stringResource(id = R.string.invitation_decline_title),
                secondaryText = null,
                tertiaryText = stringResource(id = R.string.common_yes),
                onPrimaryClick = { onConfirmClick(chId) },
                label = stringResource(id = R.string.common_no),
                onSecondaryClick = dismissDialog, onDismiss = dismissDialog,
                color = LocalSelmenixColors.current.warmGreyExtraLight,
            )
        }
    }
}
