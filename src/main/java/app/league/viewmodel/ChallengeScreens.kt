/*
 * Renders the settings screen for one challenge. ChallengeScreen gets a view model for the given
 * challengePublicId, reacts to its one-off events, collects its state, and passes that state and a
 * set of callbacks into ChallengeContent, which builds the scrolling list of rows. Navigation rows
 * call the caller's callbacks directly. Leave, delete and the notifications switch call into the
 * view model instead. Two modal bottom sheets, one to confirm leaving and one to confirm deleting,
 * are drawn whenever their state flags are true, and their buttons call back into the view model.
 */
package app.league.viewmodel

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lifecycle.collectWithLifecycle
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import com.selmenix.squad.R
import ui.autosize.SpacerWidth as HorizontalSpacer
import dagger.hilt.android.EntryPointAccessors
import app.challenge.sheet.ChallengeLeaveSheet
import app.challenge.sheet.LeaveChallengeContent
import app.graphics.paint.Color2
import app.ui.systembar.rememberSystemBarController
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight
import app.settings.components.SettingsTitle as BackTopBar
import app.viewmodel.flow.findActivity as currentActivity

/**
 * Draws a full-width hairline, 0.5 dp tall, in black at 10% opacity. ChallengeContent uses it to
 * separate groups of rows.
 */
@Composable
fun ChallengeDivider() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = .1f))
            .height(.5.dp)
    )
}

/**
 * Shows an icon in a 48 dp rounded tile beside a label. The whole row is the click target, and
 * because indication is null, a press shows no ripple or highlight.
 */
@Composable
fun ChallengActionItem(
    @DrawableRes icon: Int,
    description: String,
    onClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .composed {
                // composed gives this modifier its own composition scope, so remember can keep one
                // MutableInteractionSource per row across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(48.dp)
                .background(Color(0xFFF3EBFC), RoundedCornerShape(12.dp))
        ) {
            // The tint recolours the drawable with the theme accent, so the icon's own colours do
            // not show inside the fixed-colour tile.
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = AppTheme.colors.accent
            )
        }

        HorizontalSpacer(width = 8.dp)
        Text(
            text = description,
            style = AppTypography.body
                .withWeight(FontWeight.Normal)
                .withSize(18)
                .withColor(AppTheme.colors.textPrimary)
        )
    }
}

/**
 * Same hairline as ChallengeDivider, but padding is applied before background, so the line starts
 * 50 dp from the start edge and the inset area stays transparent.
 */
@Composable
fun ChallengeInsetDivider() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .padding(start = 50.dp)
            .background(Color.Black.copy(alpha = .1f))
            .height(.5.dp)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChallengeScreen(
    modifier: Modifier = Modifier,
    challengePublicId: String,
    onOpenInvitations: () -> Unit,
    onOpenCustomisation: () -> Unit,
    onOpenMembers: () -> Unit,
    onLeaveChallenge: () -> Unit,
    onBackPressed: () -> Unit
) {
    // With no host activity, the screen renders nothing, because the Hilt entry point below is
    // reached through that activity.
    val activity = currentActivity() ?: return
    // The factory reached through the activity's entry point builds a view model bound to this
    // challengePublicId.
    val viewModel = composeViewModel {
        EntryPointAccessors.fromActivity(activity, ChallengeStateProvider::class.java)
            .dranoVioViewModel()
            .create(challengePublicId)
    }
    // Only the LeaveChallenge event is acted on here, by handing control to the caller's
    // onLeaveChallenge; any other event is ignored by this screen.
    viewModel.collectWithLifecycle {
        if (it == ChallengeEvent.LeaveChallenge) {
            onLeaveChallenge()
        }
    }
    // uiState drives the list contents and decides whether each bottom sheet is shown, so every
    // new emission recomposes this screen.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val controller = rememberSystemBarController()
    // Runs again only if the controller instance changes; it makes the status bar transparent with
    // dark icons.
    LaunchedEffect(controller) {
        controller.setStatusBarColorDefault(
            color = Color2.Transparent,
            darkIcons = true
        )
    }

    Column(
        modifier = modifier
    ) {
        BackTopBar(
            title = stringResource(R.string.common_settings),
            onBackClick = onBackPressed
        )
        // weight(1f) gives the list all the height left under the top bar, so it scrolls instead
        // of overflowing. The leave and delete rows get view model methods here, not the caller's
        // navigation callbacks.
        ChallengeContent(
            modifier = Modifier.weight(1f),
            onOpenInvitations = onOpenInvitations,
            challengePublicId = challengePublicId,
            state = uiState,
            onOpenMembers = onOpenMembers,
            onOpenCustomisation = onOpenCustomisation,
            onLeaveChallenge = viewModel::showLeaveSheetContinuation,
            onDeleteChallenge = viewModel::showDeleteSheetContinuation,
            onToggleNotifs = viewModel::toggleNotifs
        )
        // The leave sheet is shown while chatSettings.isRefreshing is true. This code only reads
        // that flag, so whether the sheet closes after dismissLeaveSheet or confirmLeave depends
        // on the view model changing it.
        if (uiState.chatSettings.isRefreshing) {
            // skipPartiallyExpanded opens the sheet fully expanded. Zero contentWindowInsets means
            // the sheet adds no system-bar padding around its content.
            ModalBottomSheet(
                onDismissRequest = viewModel::dismissLeaveSheet,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = Color.White,
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
            ) {
                LeaveChallengeContent(
                    state = uiState.chatSettings,
                    leave = { viewModel.confirmLeave() },
                    dismiss = { viewModel.dismissLeaveSheet() }
                )
            }
        }
        // The delete sheet follows the same pattern, keyed to settings.isRefreshing, and wires
        // ChallengeLeaveSheet to confirmDelete. The two flags are checked independently, so if
        // both are true, both sheets are composed, with this one added last.
        if (uiState.settings.isRefreshing) {
            ModalBottomSheet(
                onDismissRequest = viewModel::dismissDeleteSheet,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = Color.White,
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
            ) {
                ChallengeLeaveSheet(
                    state = uiState.settings,
                    delete = { viewModel.confirmDelete() },
                    dismiss = { viewModel.dismissDeleteSheet() }
                )
            }
        }
    }
}

/**
 * Builds the settings list from state. It only reads state and forwards clicks; the share row is
 * the one action it handles itself, by starting an activity.
 */
@Composable
fun ChallengeContent(
    modifier: Modifier = Modifier,
    onOpenInvitations: () -> Unit,
    challengePublicId: String,
    state: DranoVioSettingsState,
    onOpenMembers: () -> Unit,
    onOpenCustomisation: () -> Unit,
    onLeaveChallenge: () -> Unit,
    onDeleteChallenge: () -> Unit,
    onToggleNotifs: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Gives the text-button rows the same 8 dp vertical padding that ChallengActionItem applies to
    // its own row.
    val rowModifier = Modifier.padding(vertical = 8.dp)
    // Keeps the last rows clear of the navigation bar
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = bottomPadding
        )
    ) {
        item {
            ChallengActionItem(
                icon = R.drawable.ic_invitations,
                description = stringResource(R.string.invitations_view),
                onClick = onOpenInvitations
            )
        }
        item {
            ChallengeDivider()
        }
        // Sends the bare challengePublicId as plain text through the system chooser. The null
        // title leaves the chooser with its default heading.
        item {
            ChallengActionItem(
                icon = R.drawable.ic_share,
                description = stringResource(R.string.share_challenge),
                onClick = {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, challengePublicId)
                    }
                    context.startActivity(Intent.createChooser(intent, null))
                }
            )
        }
        item {
            ChallengeDivider()
        }
        item {
            TextButton(
                onClick = onOpenMembers,
                modifier = rowModifier
            ) {
                Text(text = stringResource(R.string.menu_option_members))
            }
        }
        // The row appears only when showNotificationsSection is set, while the switch position follows
        // isNotificationsEnable.
        if (state.showNotificationsSection) {
            item {
                ChallengeNotificationsSwitch(
                    checked = state.isNotificationsEnable,
                    onCheckedChange = { onToggleNotifs(it) },
                    modifier = rowModifier
                )
            }
        }
        item {
            ChallengeDivider()
        }
        // The customisation row, and the delete row further down, appear only when isAdmin is
        // true. Every user sees the leave row.
        if (state.isAdmin) {
            item {
                TextButton(
                    onClick = onOpenCustomisation,
                    modifier = rowModifier
                ) {
                    Text(text = stringResource(R.string.enhanced_customisation_label))
                }
            }
        }
        // In ChallengeScreen this callback is showLeaveSheetContinuation, not navigation. The
        // caller's onLeaveChallenge runs only when a LeaveChallenge event arrives.
        item {
            TextButton(
                onClick = onLeaveChallenge,
                modifier = rowModifier
            ) {
                Text(
                    "Leave challenge",
                    style = AppTypography.body.withWeight(FontWeight.Bold)
                )
            }
        }
        // This admin check is separate from the customisation check so that the delete row comes
        // last, after the leave row.
        if (state.isAdmin) {
            item {
                TextButton(
                    onClick = onDeleteChallenge,
                    modifier = rowModifier
                ) {
                    Text(
                        "Delete challenge",
                        style = AppTypography.body.withWeight(FontWeight.Bold)
                    )
                }
            }
        }
    }
}
