/*
 * Renders the list of friends that can be invited to a squad, driven by a view model built through
 * a Hilt entry point on the hosting activity. The screen collects the view model's UI state and
 * draws a caller-supplied header, a title, one panel per friend with dividers between them, and a
 * confirmation dialog. Friend clicks and dialog buttons go back to the view model, whose next
 * emitted state redraws the screen.
 */
package com.selmenix.squad.invitation

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.friends.ui2.FriendRequestPanel
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors
import app.avatar4.AvatarWithBadge
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.ui.statecontroller.ConfirmDialog
import ui.autosize.SpacerHeight

/**
 * Unwraps ContextWrapper base contexts one level at a time until it reaches an AppCompatActivity,
 * and returns null if the chain ends at any other kind of context.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@Composable
fun SquadMembersInvitationListScreen(
    modifier: Modifier = Modifier,
    squadId: String,
    header: @Composable () -> Unit = {},
    origin: String
) {
    val activity = LocalContext.current.getActivity()
    // The key contains squadId, so each squad gets its own view model in the store; the factory
    // below runs only when no view model exists yet for that key.
    val viewModel = viewModel<SquadMemberInvitationViewModel>(
        key = "SquadMembersInvitationListScreen$squadId",
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The !! throws if the composable is not hosted inside an AppCompatActivity,
                // because the entry point is resolved from the activity's Hilt component.
                val factoryProvider = EntryPointAccessors.fromActivity(
                    activity!!, SquadMemberInvitationFactoryProvider::class.java
                )
                val factory = factoryProvider.createSquadMemberInvitationFactory()
                // The created object is returned as T without checking modelClass against it.
                @Suppress("UNCHECKED_CAST")
                return factory.create(squadId, origin) as T
            }
        }
    )
    viewModel.bindLifecycle(LocalLifecycleOwner.current)
    val state = viewModel.uiStateFlow.collectAsState()
    LazyColumn(
        modifier = modifier,
    ) {
        item {
            header()
        }
        // The title row is added only when there is at least one friend, while the header item is
        // always emitted.
        if (state.value.friends.isNotEmpty()) {
            item {
                Row(
                    modifier = Modifier.padding(start = 16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.squad_members_invitation_list_title),
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(400),
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                    )
                }
            }
        }
        // Items are keyed by position, and each one reads friends[index] from the same collected
        // state value.
        items(state.value.friends.size) { index ->
            val friend = state.value.friends[index]
            // The panel's appearance comes from the friend's inviteItemState, and click metadata
            // and event are passed to the view model unchanged.
            FriendRequestPanel(
                modifier = Modifier.height(64.dp).fillMaxWidth(),
                state = friend.inviteItemState,
                onClick = { metadata, event ->
                    viewModel.onClickFriend(metadata, event)
                },
                content = {
                    AvatarWithBadge(
                        modifier = Modifier.fillMaxSize(),
                        url = friend.avatarUrl,
                    )
                }
            )
            // Divider after every friend except the last one
            if (index != state.value.friends.size - 1) {
                // With three friends, indices 0 and 1 get this divider row and index 2 does not.
                Row(modifier = Modifier.padding(vertical = 5.dp)) {
                    SpacerHeight(
                        height = 65,
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(color = Color(0xFFD9D9D9)),
                    )
                }
            }
        }
    }

    // The dialog is shown only while the state carries a cancel-dialog state. "Yes" cancels the
    // invitation for that state's receiverId, and both "No" and an outside dismissal call
    // dismissDialog.
    state.value.cancelDialogState?.let { dialogState ->
        ConfirmDialog(
            primaryText = stringResource(R.string.invitation_cancel_title),
            secondaryText = null,
            tertiaryText = stringResource(R.string.common_yes),
            onPrimaryClick = {
                viewModel.cancelInvitation(dialogState.receiverId)
            },
            label = stringResource(R.string.common_no),
            onSecondaryClick = {
                viewModel.dismissDialog()
            },
            onDismiss = {
                viewModel.dismissDialog()
            },
            color = SelmenixColorsLocal.current.purpleStrokeColor
        )
    }
}
