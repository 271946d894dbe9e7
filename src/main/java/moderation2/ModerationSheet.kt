/*
 * Shows a moderation bottom sheet for a feed post or comment and routes the chosen actions to a
 * ModerationViewModel. The sheet shows the author, the message and one row per entry of
 * state.items. A tap on a row launches handleAction for that entry. The view model answers through
 * effects, which HandleEffects turns into the caller's callbacks, and every effect then closes the
 * sheet through onDismiss.
 */
package moderation2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.viewmodel.HandleEffects
import app.feed.UserTarget
import app.feed.VoteSource
import app.feed3.FeedModerationUi
import app.theme.AppFontFamily
import app.ui4.currentActivity
import kotlinx.coroutines.launch

/**
 * The moderation sheet of a post or comment: its author (a tap opens the profile), the message,
 * then one row per action, which ModerationViewModel.handleAction carries out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModerationSheet(
    state: FeedModerationUi,
    onDismiss: () -> Unit,
    onOpenProfile: (String) -> Unit,
    onViewVotes: (String, VoteSource) -> Unit,
    onMessageDeleted: (String) -> Unit,
) {
    // The activity is needed for the Hilt entry point that supplies the view model factory.
    val activity = currentActivity()
    val target = state.metadata.type
    // The key joins the author's public id with the comment or post id, so each target gets its
    // own view model instance in the same store owner.
    val viewModel: ModerationViewModel = viewModel(
        key = "moderation_" + target.userPublicId + ((target as? UserTarget.CommentTarget)?.commentId ?: (target as? UserTarget.PostTarget)?.postId),
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory always builds a ModerationViewModel
            // whatever class is asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                dagger.hilt.android.EntryPointAccessors.fromActivity(activity, ModerationFactoryProvider::class.java).moderationViewModelFactory().create(target) as T
        }
    )
    val uriHandler = LocalUriHandler.current
    // Each effect first runs its own callback, then closes the sheet through onDismiss.
    HandleEffects(viewModel) { action ->
        when (action) {
            // Dismiss needs no callback of its own, as the shared onDismiss below closes the
            // sheet.
            ModerationAction.Dismiss -> Unit
            is ModerationAction.MessageDeleted -> when (val type = action.type) {
                is UserTarget.CommentTarget -> onMessageDeleted(type.commentId)
                is UserTarget.PostTarget -> onMessageDeleted(type.postId)
            }
            is ModerationAction.ShowVotes -> onViewVotes(action.sourceId, action.type)
            is ModerationAction.OpenUrl -> uriHandler.openUri(action.url)
        }
        onDismiss()
    }
    val scope = rememberCoroutineScope()
    // Swiping the sheet down or tapping the scrim calls onDismiss directly, without the view
    // model.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding()) {
            // Tapping the author passes their public id to onOpenProfile.
            Text(
                text = state.user.description,
                modifier = Modifier.clickable { onOpenProfile(state.user.info.publicId) },
                style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily),
            )
            Text(state.message, modifier = Modifier.padding(vertical = 8.dp), style = TextStyle(color = Color.Black, fontSize = 14.sp, fontFamily = AppFontFamily))
            // Each row starts handleAction in the composition's scope, so the work is cancelled if
            // the sheet leaves composition first.
            state.items.forEach { item ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { scope.launch { viewModel.handleAction(item.type) } }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is tinted with the same content color as its label, so each row
                    // uses one color.
                    Image(painterResource(item.button.icon), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(item.button.contentColor))
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(item.button.message, style = TextStyle(color = item.button.contentColor, fontSize = 16.sp, fontFamily = AppFontFamily))
                }
            }
        }
    }
}
