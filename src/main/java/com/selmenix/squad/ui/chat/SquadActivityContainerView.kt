/*
 * Renders one squad chat activity. SquadActivity reads the activity's content and asks
 * getHeaderRes for an optional title. It asks isBodyWithSpacing whether to wrap the body in a
 * white rounded card with a reactions row beneath it. getBody picks the view for each content
 * subtype and turns that view's clicks into chat click events sent through one onClick callback.
 * SquadActivityReactions builds one ReactionItem per ReactionType, working out each item's count
 * and selection from the activity's reaction list. The three switches on content subtype are kept
 * in step, so a new subtype needs handling in each of them.
 */
package com.selmenix.squad.ui.chat

import app.chat.event.ChatEvent as BrimeTraClickEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import challengeview.WeakChallengeContent
import chatmessage.ChatMessageItem
import chatmodel.SquadActivityContainer
import com.selmenix.squad.R
import com.selmenix.squad.chat.toChatMessageItemUiState
import com.selmenix.squad.ui.chat.squadactivities.SquadActivityEndOfBet
import com.selmenix.squad.ui.chat.squadactivities.SquadActivityEndOfDay
import com.selmenix.squad.ui.chat.squadactivities.SquadActivityEndOfWeek
import com.selmenix.squad.ui.chat.squadactivities.SquadActivityFullUserView
import com.selmenix.squad.ui.chat.squadactivities.SquadActivityLightUserView
import com.selmenix.squad.ui.chat.squadactivities.SquadActivityPerfectDay
import com.selmenix.squad.ui.chat.squadactivities.SquadActivityPlacedBet
import modifiers.clickableItem
import reactionicons.getIconRes
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import squadmodel.ReactionType
import squadmodel.SquadAction
import squadmodel.SquadActivityContent
import textutils.truncateText
import app.theme.AppFontFamily
import theme.CaptionTextStyle
import app.theme.LocalAppColors as LocalThemeColors
import theme.emphasized
import app.theme.toTextStyle
import app.theme.withColor
import app.theme.withFontSize

/**
 * A pill showing one reaction icon, plus its count when the count is positive. A selected pill is
 * filled and an unselected one is only outlined. Taps and long presses only report the reaction
 * back, so the caller decides what toggling means.
 */
@Composable
fun ReactionItem(
    modifier: Modifier = Modifier,
    reaction: ReactionType,
    count: Int,
    isSelected: Boolean,
    onClick: (ReactionType) -> Unit = {},
    onLongClick: (ReactionType) -> Unit = {},
) {

    // One colour feeds either the fill or the 1dp border below: a fixed tint at 40% alpha when
    // selected, the theme outline colour otherwise.
    val backgroundColor = if (isSelected) {
        Color(0xFFDABDFF).copy(alpha = 0.4f)
    } else {
        LocalThemeColors.current.outline
    }

    // Selected and unselected differ in modifier kind, a background fill versus a border stroke.
    // Both use the same 22dp corner radius, so the pill shape does not jump when toggled.
    val itemModifier = if (isSelected) {
        modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(22.dp)
            )
    } else {
        modifier
            .border(
                width = 1.dp,
                color = backgroundColor,
                shape = RoundedCornerShape(22.dp)
            )
    }
    Box(
        modifier = itemModifier.pointerInput(reaction, onClick, onLongClick) {
            // detectTapGestures tells a long press from a tap, so a long press fires onLongClick
            // alone and not onClick as well.
            detectTapGestures(
                onLongPress = {
                    onLongClick(reaction)
                },
                onTap = {
                    onClick(reaction)
                }
            )
        },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(reaction.getIconRes()),
                contentDescription = null
            )
            // A count of zero or less shows the icon alone. For example, count 0 gives no text and
            // count 3 gives "3" beside the icon.
            if (count > 0) {
                Text(
                    text = count.toString(),
                    style = CaptionTextStyle.withColor(LocalThemeColors.current.textSecondary)
                )
            }
        }
    }

}

/**
 * Lays out the optional header, then the body, either inside a card with reactions or bare at full
 * width. Reaction callbacks go straight down to ReactionItem, while body clicks go through
 * getBody.
 */
@Composable
fun SquadActivity(
    modifier: Modifier = Modifier,
    model: SquadActivityContainer,
    onClick: (BrimeTraClickEvent) -> Unit = {},
    onClickReaction: (ReactionType) -> Unit = {},
    onLongClickReaction: (ReactionType) -> Unit = {},
) {

        Column(
            modifier = modifier
        ) {

            // A null title, as for user messages and perfect days, skips both the header row and
            // its 8dp gap, so the body starts at the top.
            val header = model.content.getHeaderRes()
            if (header != null) {
                SquadActivityContainerHeader(modifier = Modifier, title = header)
                VerticalSpacer(height = 8.dp)
            }

            // Only carded activities get a reactions row. Joined challenges, user messages,
            // leaves, bans and deletions render their body alone.
            if (model.content.isBodyWithSpacing()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16))
                        .background(Color.White)
                ) {
                    // getBody returns a composable lambda, and the trailing () invokes it here,
                    // inside this Column, so the body is drawn within the card.
                    getBody(modifier = Modifier, model = model, onClick = onClick)()
                    VerticalSpacer(height = 8.dp)
                    SquadActivityReactions(
                        reactions = model.reactions,
                        onClick = onClickReaction,
                        onLongClick = onLongClickReaction
                    )
                }
            } else {
                // Outside the card the body itself is given fillMaxWidth. Inside the card the
                // enclosing Column already fills the width.
                getBody(modifier = Modifier.fillMaxWidth(), model = model, onClick = onClick)()
            }

        }


}


/**
 * Shows the app logo in a 32dp rounded badge in the primary colour, followed by the app name in
 * muted text above the activity title.
 */
@Composable
fun SquadActivityContainerHeader(
    modifier: Modifier = Modifier,
    title: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied after size and background, so the logo is inset 2.5dp inside the 32dp
        // badge and a coloured ring stays visible around it.
        Image(
            painter = painterResource(R.drawable.ic_new_selmenix_logo),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .background(LocalThemeColors.current.primary, RoundedCornerShape(22.dp))
                .padding(2.5.dp)
        )
        HorizontalSpacer(width = 8.dp)
        Column {
            Text(
                text = stringResource(R.string.selmenix),
                style = AppFontFamily.toTextStyle(FontWeight.Normal).withFontSize(14.sp)
                    .withColor(LocalThemeColors.current.onSurface.copy(alpha = 0.7f))
            )
            Text(
                text = title,
                style = AppFontFamily.toTextStyle(FontWeight.Medium).withFontSize(15.sp)
                    .withColor(Color(0xFF200E51))
            )
        }
    }
}

/**
 * Gives one equal-weight slot to every ReactionType in declaration order, including reactions
 * nobody has used yet.
 */
@Composable
fun SquadActivityReactions(
    modifier: Modifier = Modifier,
    reactions: List<SquadAction.Item>,
    onClick: (ReactionType) -> Unit = {},
    onLongClick: (ReactionType) -> Unit = {},
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(35.dp)
            .padding(horizontal = 8.dp)
    ) {

        // Iterating the enum rather than the reaction list keeps the number and order of slots
        // fixed. Repeated entries in reactions only raise a count.
        ReactionType.values().forEachIndexed { index, reaction ->

            val isSelected = reactions.any { it.reaction == reaction && it.isMine }
            // isSelected needs one of the current user's own entries of this type, while count
            // includes every entry, the user's own among them. For example, entries [type A mine,
            // type A other, type B other] give A count 2 selected and B count 1 unselected.
            val count = reactions.count { it.reaction == reaction }
            ReactionItem(
                modifier = Modifier.weight(1F),
                reaction = reaction,
                count = count,
                isSelected = isSelected,
                onClick = onClick,
                onLongClick = onLongClick
            )

            // Spacers go only between items, so N reaction types get N-1 gaps of 3dp and nothing
            // after the last item.
            if (index != ReactionType.values().size - 1) {
                HorizontalSpacer(width = 3.dp)
            }


        }

    }

}


/**
 * Returns a composable lambda that closes over model and onClick, and the caller must invoke it
 * inside a composable scope. It maps each content subtype to its view and turns that view's
 * callbacks into click events.
 */
@Composable
private fun getBody(
    modifier: Modifier,
    model: SquadActivityContainer,
    onClick: (BrimeTraClickEvent) -> Unit = {},

    ) = @Composable {
    // Read once here so every user-message callback can hide the soft keyboard before forwarding.
    // It may be null, hence the safe calls.
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    // The placed-bet and challenge views are not given the modifier. UserLeave, UserBanned and
    // Deleted draw nothing here, so only their header title appears.
    when (val content = model.content) {
        is SquadActivityContent.AllInBet -> SquadActivityPlacedBet(
            odd = content.odd,
            matches = content.matches,
            onClick = onClick
        )

        is SquadActivityContent.BigOddBet -> SquadActivityPlacedBet(
            odd = content.odd,
            matches = content.matches,
            onClick = onClick

        )

        is SquadActivityContent.EndOfBet -> SquadActivityEndOfBet(
            modifier = modifier,
            item = content,
            onClick = onClick
        )

        is SquadActivityContent.JoinedChallenge -> WeakChallengeContent(
            challenge = content.challenge,
            onClick = {
                onClick(BrimeTraClickEvent.Challenge(content.challenge.id))
            }
        )

        is SquadActivityContent.UserMessage -> {

            // The content is mapped to the chat message UI state before rendering. The item id is
            // model.id converted with toLong, while the tap event below carries model.id as is.
            val chatItem = content.toChatMessageItemUiState()


            ChatMessageItem(
                item = chatItem,
                id = model.id.toLong(),
                color = Color.Black,
                onLongClick = {
                    localSoftwareKeyboardController?.hide()
                    onClick(BrimeTraClickEvent.LongClickMessage(it.toString()))
                },
                onClick = {
                    localSoftwareKeyboardController?.hide()
                    onClick(BrimeTraClickEvent.Message(model.id))
                },
                onUserClick = { id, userId ->
                    localSoftwareKeyboardController?.hide()
                    onClick(BrimeTraClickEvent.UserMessage(id.toString(), userId))
                }
            )

            // Stacked messages are indented under the first one; a tap opens the message actions
            content.stackMessages.forEach { stackMessage ->
                Row(modifier = Modifier.fillMaxWidth().noRippleClickable {
                    // A tap on a stacked line reports LongClickMessage with that line's own
                    // messageId, not the first message's id, so the actions target the tapped
                    // message.
                    onClick(BrimeTraClickEvent.LongClickMessage(stackMessage.messageId))
                }) {
                    // The 40dp gap indents each stacked message under the first message's text.
                    HorizontalSpacer(width = 40.dp)
                    // Each stacked line is passed through truncateText with a limit of 50, which
                    // keeps the line short.
                    Text(
                        text = truncateText(50, stackMessage.message),
                        style = AppFontFamily.toTextStyle(FontWeight.Normal).withFontSize(15.sp)
                            .withColor(Color.Black).emphasized()
                    )
                }
            }
        }

        is SquadActivityContent.EndOfWeek -> SquadActivityEndOfWeek(
            modifier = Modifier.fillMaxWidth(),
            content = content,
            onClick = { user -> onClick(BrimeTraClickEvent.User(publicId = user)) }
        )

        is SquadActivityContent.EndOfDay -> SquadActivityEndOfDay(
            modifier = Modifier.fillMaxWidth(),
            content = content,
            onClick = { user -> onClick(BrimeTraClickEvent.User(publicId = user)) }
        )

        is SquadActivityContent.NewBranodor -> SquadActivityFullUserView(
            user = content.user,
            modifier = Modifier.fillMaxWidth().clickableItem(onClick = {
                onClick(BrimeTraClickEvent.User(content.user.userId))
            }),
        )

        is SquadActivityContent.NewUser -> SquadActivityLightUserView(
            modifier = Modifier.fillMaxWidth(),
            user = content.user,
            onClick = {
                onClick(BrimeTraClickEvent.User(content.user.userId))
            }
        )

        is SquadActivityContent.PerfectDay -> SquadActivityPerfectDay(
            modifier = Modifier.fillMaxWidth(),
            content = content,
            onClick = { user -> onClick(BrimeTraClickEvent.User(publicId = user)) }
        )

        is SquadActivityContent.UserLeave -> Unit

        is SquadActivityContent.UserBanned -> Unit

        // Deleted is matched without "is", so it is a single object rather than a class with
        // instances.
        SquadActivityContent.Deleted -> Unit
    }
}


// Activities that are shown inside a card together with the reactions row
fun SquadActivityContent.isBodyWithSpacing(): Boolean {

    // True puts the body in the white card followed by the reactions row. False renders the body
    // alone at full width with no reactions.
    return when (this) {
        is SquadActivityContent.AllInBet -> true
        is SquadActivityContent.BigOddBet -> true
        is SquadActivityContent.EndOfBet -> true
        is SquadActivityContent.EndOfWeek -> true
        is SquadActivityContent.EndOfDay -> true
        is SquadActivityContent.JoinedChallenge -> false
        is SquadActivityContent.UserMessage -> false
        is SquadActivityContent.NewBranodor -> true
        is SquadActivityContent.NewUser -> true
        is SquadActivityContent.PerfectDay -> true
        is SquadActivityContent.UserLeave -> false
        is SquadActivityContent.UserBanned -> false
        // Deleted, leave, ban, joined challenge and user message entries get no reactions row.
        SquadActivityContent.Deleted -> false
    }


}


/**
 * Despite its name, this returns the resolved title text, or null when no header is shown. It is
 * composable because stringResource reads the current resources.
 */
@Composable
fun SquadActivityContent.getHeaderRes() = with(this) {
    // Joined challenge, new Branodor and user-leave titles are formatted with the challenge title
    // or the user's name. UserBanned passes its user value as the format argument.
    when (this) {
        is SquadActivityContent.AllInBet -> stringResource(R.string.squad_chat_activities_all_in_title)
        is SquadActivityContent.BigOddBet -> stringResource(R.string.squad_chat_activities_big_odd_title)
        is SquadActivityContent.EndOfBet -> stringResource(R.string.squad_chat_activities_end_of_bet_title)
        is SquadActivityContent.EndOfDay -> stringResource(R.string.squad_chat_activities_end_of_day_title)
        is SquadActivityContent.EndOfWeek -> stringResource(R.string.squad_chat_activities_end_of_week_title)
        is SquadActivityContent.JoinedChallenge -> stringResource(
            R.string.squad_chat_activities_joined_challenge_title,
            this.challengeTitle
        )

        is SquadActivityContent.UserMessage -> null
        is SquadActivityContent.NewBranodor -> stringResource(
            R.string.squad_chat_activities_new_branodor_title,
            this.user.userName
        )

        is SquadActivityContent.NewUser -> stringResource(R.string.squad_chat_activities_new_user_title)

        is SquadActivityContent.PerfectDay -> null
        is SquadActivityContent.UserLeave -> stringResource(
            R.string.squad_chat_activities_user_leave_title,
            this.user.userName
        )

        is SquadActivityContent.UserBanned -> stringResource(R.string.live_chat_user_banned, user)
        // A deleted activity's header is the live chat deleted-message text, and since its body
        // draws nothing, that text is all it shows.
        SquadActivityContent.Deleted -> stringResource(R.string.live_chat_message_deleted)
    }

}
