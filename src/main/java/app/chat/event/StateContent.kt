/*
 * Picks the composable for one chat item by matching viewModel.messageModel against the ChatEvent
 * subtypes. A plain message becomes a ChatItemMessageUiState drawn by ChatSquadItem, with click
 * handlers built from the keyboard controller and the callback. Its stacked messages follow as
 * indented previews. Other subtypes go to panels such as UsersSection, ListPanel, TagPanel or
 * LeaderboardListItem. Some of these get onMessageClicked directly, and others get it through a
 * handler object. Empty, BanMessage and UserLeave draw nothing.
 */
package app.chat.event

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.state.ChatEvent
import app.chat.event.ChatEvent as ChatAction
import app.chat.ui.ChatItemMessageUiState
import app.chat.ui.ChatSquadItem
import app.theme.SelmenixColors as AppColors
import app.theme.BaseTextStyle as baseTextStyle
import app.theme.normalized
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight
import chat.ChatModel
import app.leaderboard.ui2.LeaderboardListItem
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.ui.card.clickable as appClickable
import util.truncateText

@Composable
fun StateContent(
    viewModel: ChatModel,
    onMessageClicked: (ChatAction) -> Unit,
    modifier: Modifier

) {
    val onMessageClick = onMessageClicked
    // The controller is read during composition so that all three message handlers receive the
    // same instance.
    val keyboardController = LocalSoftwareKeyboardController.current
    val messageUiState = viewModel.messageModel

    // Binding messageState lets each branch use its own smart-cast subtype. The modifier parameter
    // is used only by the EndOfBet branch, and the other branches build their own.
    when (val messageState = messageUiState) {
        is ChatEvent.Message ->
            with(messageState) {
                // A null avatar or name becomes an empty string. textColor is fixed to the brand
                // color at 70% alpha rather than taken from the event.
                val chatItem = ChatItemMessageUiState(
                    userId = userId,
                    avatar = avatar.orEmpty(),
                    message = message,
                    name = this.name ?: "",
                    badges = badges,
                    textColor = AppColors().brandColor.copy(alpha = 0.7f),
                    timeString = timeString,
                    isLoading = isLoading
                )
                // Of the three handlers, only this one also receives viewModel. The other two get
                // just the keyboard controller and the callback.
                val handleLongClick = MessageClickHandler(keyboardController, onMessageClick, viewModel)
                val handleClick = LongClickMessageHandler(keyboardController, onMessageClick)
                val handleProfileClick = UserMessageHandler(keyboardController, onMessageClick)
                // userId here is viewModel.id converted to Long, separate from the message's own
                // userId carried inside chatItem.
                ChatSquadItem(
                    chatModel = chatItem,
                    userId = viewModel.id.toLong(),
                    color = Color.White,
                    onClick = handleClick,
                    onLongClick = handleLongClick,
                    onUserClick = handleProfileClick
                )

                // Follow-up messages of the same sender, shown indented below the main message
                stackedMessages.forEach {
                    // Click behavior for each stacked row comes from ComposedMessageModifier. It
                    // is built inside composed, so it is created per row with that row's message.
                    Row(
                        modifier = Modifier.fillMaxWidth().composed { ComposedMessageModifier(onMessageClick, it)(this) }
                    ) {
                        HorizontalSpacer(width = 40.dp)
                        // The preview is passed through truncateText with a limit of 50. The 40 dp
                        // spacer before it indents it under the main message.
                        Text(
                            text = truncateText(50, it.message),
                            style = baseTextStyle.withWeight(FontWeight.Normal).withSize(15.sp).withColor(Color.White).normalized()
                        )
                    }
                }
            }


        // These branches emit no UI, so such items take up no space in the list.
        ChatEvent.Empty -> {}
        is ChatEvent.BanMessage -> {}

        is ChatEvent.AllIn -> {
            val headerState = messageState.headerState
            val userState = messageState.userState
            // AllIn and BigOdd render the same way and differ only in the event subtype.
            UsersSection(headerState = headerState, usersState = userState, onEvent = onMessageClick)
        }

        is ChatEvent.BigOdd -> {
            val headerState = messageState.headerState
            val userState = messageState.userState
            UsersSection(headerState = headerState, usersState = userState, onEvent = onMessageClick)
        }

        is ChatEvent.NewBranodor ->
            ClickableItem(Modifier.fillMaxWidth(), messageState.state, UserFromActionHandler(onMessageClicked, messageState))

        is ChatEvent.NewUser ->
            ProfileHeader(Modifier.fillMaxWidth().appClickable(onClick = UserFromRecordHandler(onMessageClicked, messageState)), messageState.state)

        is ChatEvent.UserLeave -> {}

        is ChatEvent.PerfectDay ->
            showChatInput(Modifier.fillMaxWidth(), messageState, UserClickHandler(onMessageClicked))

        is ChatEvent.EndOfDay ->
            TagPanel(Modifier.fillMaxWidth(), messageState, UserProfileHandler(onMessageClicked))

        is ChatEvent.EndOfBet ->
            ListPanel(modifier, messageState, onMessageClicked)

        is ChatEvent.JoinedChallenge -> {
            // Inside with, this is the JoinedChallenge event itself, and it is handed to
            // ChallengeClickHandler.
            with(messageState) {
                LeaderboardListItem(challenge = challengeUiItem, onClick = ChallengeClickHandler(onMessageClicked, this))
            }
        }

        is ChatEvent.EndOfWeek ->
            ChatActivities(Modifier.fillMaxWidth(), messageState, UserSelectHandler(onMessageClicked))
    }
}
