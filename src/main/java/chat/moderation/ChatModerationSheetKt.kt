/*
 * Renders a white, full-width moderation panel for one chat user from a ChatModerationState. From
 * top to bottom it shows the author header, an optional badge grid, the message banner, one red
 * button per entry in state.moderations, and a final close button. The composable holds no state
 * of its own. Every user choice goes out through the moderationClicked, onAuthorClick and onClose
 * callbacks, so the caller decides what a click does and supplies a new state to redraw.
 */
package chat.moderation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badges.showBadgeGrid
import app.theme.BrockmannBold
import app.theme.LocalAppColors
import app.theme.h5
import app.theme.withColor
import app.ui.status.MessageBanner
import app.ui.status.ModerationButton
import app.ui.status.SpacedDivider
import app.ui4.parseIntOrDefault
import app.user.CommentAuthor
import comment.CommentAuthorFrame
import moderation.ModerationButtonUi
import moderation.action.ModerationAction
import ui.autosize.SpacerHeight
import com.selmenix.squad.R
import com.selmenix.social.R as SocialR

/**
 * The caller must provide state, which is the sole data source for the panel. moderationClicked
 * receives the chosen action, the message time token as a Long, and an Int that this sheet always
 * sets to 0. onAuthorClick and onClose default to no-ops, so a caller that leaves them out gets
 * buttons that do nothing.
 */
@Composable
fun ChatModerationSheet(
    modifier: Modifier = Modifier,
    state: ChatModerationState,
    moderationClicked: (ModerationAction, Long, Int) -> Unit,
    onAuthorClick: (String) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // navigationBarsPadding comes after the 16dp padding, so the system navigation-bar inset is
    // added on top of it and the close button is not drawn under the bar.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is built only from state.avatar, state.publicId and state.userName, with the
        // tier shown. The String handed to onAuthorClick comes from CommentAuthorFrame.
        CommentAuthorFrame(
            modifier = Modifier.fillMaxWidth(),
            author = CommentAuthor(
                avatar = state.avatar,
                info = CommentAuthor.Info(publicId = state.publicId),
                showTier = true,
                description = state.userName,
            ),
            onClick = onAuthorClick,
        )

        // The divider, heading and grid are skipped together when there are no badges, so an empty
        // list leaves no orphan "badges" title.
        if (state.badges.isNotEmpty()) {
            SpacedDivider()
            Text(
                text = stringResource(id = SocialR.string.common_badges),
                style = BrockmannBold.h5().withColor(LocalAppColors.current.dark),
            )
            SpacerHeight(8.dp)
            // The theme's dark colour is passed as the packed bits of its Compose Color value,
            // converted from ULong to Long.
            showBadgeGrid(
                badges = state.badges,
                color = LocalAppColors.current.dark.value.toLong(),
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // This divider is always drawn, so the banner stays separated from the header even when
        // the badge section is absent.
        SpacedDivider()
        MessageBanner(
            modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            message = state.message,
        )

        // Buttons appear in list order, and duplicates in state.moderations produce duplicate
        // buttons. With an empty list only the close button remains below the banner.
        state.moderations.forEach {
            SpacerHeight(16.dp)
            ModerationButton(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clickable {
                        // state.timeToken is converted when the click happens, not at composition.
                        // A value that is not a decimal Long makes toLong throw
                        // NumberFormatException inside the click handler.
                        moderationClicked(
                            it,
                            state.timeToken.toLong(),
                            0
                        )
                    },
                moderationButtonUi =
                ModerationButtonUi(
                    icon =
                    when (it) {
                        // This when is an expression with no else, so every ModerationAction must
                        // be listed. A new action will not compile until it gets an icon here and
                        // a message below. Ban and unban share the same icon.
                        ModerationAction.PermanentlyBan,
                        ModerationAction.Unban,
                            -> R.drawable.ic_moderation_ban

                        ModerationAction.CloseChat -> R.drawable.ic_moderation_close
                        // Several actions share icons, so the icon alone does not tell the actions
                        // apart; the message text does.
                        ModerationAction.DeleteMessage, ModerationAction.DeleteAllMessages -> R.drawable.ic_moderation_delete
                        ModerationAction.BlockUser -> R.drawable.ic_moderation_block
                        ModerationAction.ReportUser -> R.drawable.ic_moderation_report_user
                        ModerationAction.ReportMessage, ModerationAction.HideMessage -> R.drawable.ic_moderation_report_message
                        ModerationAction.TemporaryBan -> R.drawable.ic_moderation_temporary_ban
                    },
                    message =
                    LocalContext.current.let { context ->
                        when (it) {
                            // Each message is looked up through the current Context during
                            // composition, and state.userName is passed as the format argument for
                            // the string resource.
                            ModerationAction.PermanentlyBan -> context.getString(
                                (R.string.live_moderation_chat_ban_user_permanently),
                                state.userName,
                            )

                            ModerationAction.Unban -> context.getString(
                                (R.string.live_match_moderation_unban),
                                state.userName,
                            )

                            ModerationAction.CloseChat -> context.getString(
                                (R.string.empty_string),
                                state.userName,
                            )

                            // Deleting one message and deleting all messages use the same text and
                            // icon, so only the action passed to moderationClicked separates them.
                            ModerationAction.DeleteMessage, ModerationAction.DeleteAllMessages ->
                                context.getString(
                                    (R.string.live_moderation_chat_delete),
                                    state.userName,
                                )

                            ModerationAction.HideMessage -> context.getString(
                                (R.string.moderation_hide_message),
                                state.userName,
                            )

                            ModerationAction.TemporaryBan -> context.getString(
                                (R.string.live_moderation_chat_ban_user_temporary),
                                state.userName.parseIntOrDefault(0),
                            )

                            ModerationAction.ReportUser -> context.getString(
                                (R.string.live_moderation_report_user),
                                state.userName,
                            )

                            ModerationAction.ReportMessage -> context.getString(
                                (R.string.live_moderation_report_message),
                                state.userName,
                            )

                            ModerationAction.BlockUser -> context.getString(
                                (R.string.live_moderation_block_user),
                                state.userName,
                            )
                        }
                    },
                    contentColor = LocalAppColors.current.warmRed
                ),
            )
        }

        // The close button is always last and is drawn outside the loop. It uses the dark colour
        // instead of warmRed, and it calls onClose directly without passing through
        // moderationClicked.
        ModerationButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable(onClick = onClose),
            moderationButtonUi =
            ModerationButtonUi(
                icon = R.drawable.ic_moderation_close,
                message = stringResource(id = SocialR.string.common_close),
                contentColor = LocalAppColors.current.dark
            ),
        )
    }
}
