/*
 * Renders one chat entry in Compose: an optional branded title row, then either a white rounded
 * card holding the entry body and a reaction bar, or the body alone at full width. ChatEventItem
 * picks both the title and the layout from the type of model.messageModel. The body comes from
 * StateContent, which returns a composable lambda that the caller must invoke. ReactionList draws
 * one chip per ReactionType constant, and chip taps and long presses go straight to the caller's
 * callbacks.
 */
package app.chat.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.ChatModel
import app.chat.state.ChatEvent
import app.chat.state.ChatMessageAction.ChatReaction
import app.chat.event.ChatEvent as ChatEventAction
import app.chat.state.ReactionType
import app.chat.state.reactionDrawable
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.AppTextStyles.titleTextStyle as titleTextStyle
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import com.selmenix.squad.R

@Composable
fun ChatEventItem(
    modifier: Modifier = Modifier,
    model: ChatModel,
    onEventClick: (ChatEventAction) -> Unit = {},
    onReactionToggle: (ReactionType) -> Unit = {},
    onReactionLongPress: (ReactionType) -> Unit = {},
) {
    // This one value decides both the title text and whether the card layout is used.
    val stateEvent = model.messageModel

    // The when is used as an expression, so it must be exhaustive and a new ChatEvent type needs a
    // branch here. Message and PerfectDay yield null and get no title row, while JoinedChallenge,
    // NewBranodor, UserLeave and BanMessage fill a name into their string resource.
    val title = when (stateEvent) {
        is ChatEvent.AllIn -> stringResource(R.string.squad_chat_activities_all_in_title)
        is ChatEvent.BigOdd -> stringResource(R.string.squad_chat_activities_big_odd_title)
        is ChatEvent.EndOfBet -> stringResource(R.string.squad_chat_activities_end_of_bet_title)
        is ChatEvent.EndOfDay -> stringResource(R.string.squad_chat_activities_end_of_day_title)
        is ChatEvent.EndOfWeek -> stringResource(R.string.squad_chat_activities_end_of_week_title)
        is ChatEvent.JoinedChallenge -> stringResource(
            R.string.squad_chat_activities_joined_challenge_title,
            stateEvent.userName
        )
        is ChatEvent.Message -> null
        is ChatEvent.NewBranodor -> stringResource(
            R.string.squad_chat_activities_new_branodor_title,
            stateEvent.state.name
        )
        is ChatEvent.NewUser -> stringResource(R.string.squad_chat_activities_new_user_title)
        is ChatEvent.PerfectDay -> null
        is ChatEvent.UserLeave -> stringResource(
            R.string.squad_chat_activities_user_leave_title,
            stateEvent.state.name
        )
        is ChatEvent.BanMessage -> stringResource(R.string.live_chat_user_banned, stateEvent.name)
        // Empty is matched without is, so it is a single object, and it is shown as a
        // deleted-message title.
        ChatEvent.Empty -> stringResource(R.string.live_chat_message_deleted)
    }


    // Only these eight types get the card with reactions. For example, PerfectDay has no title but
    // still gets the card, whereas BanMessage gets a title but no card and no reaction bar.
    val isEvent = when (stateEvent) {
        is ChatEvent.AllIn,
        is ChatEvent.BigOdd,
        is ChatEvent.EndOfBet,
        is ChatEvent.EndOfDay,
        is ChatEvent.EndOfWeek,
        is ChatEvent.NewBranodor,
        is ChatEvent.NewUser,
        is ChatEvent.PerfectDay,
        -> true

        else -> false
    }

    Column(modifier) {
        // A null title skips both the title row and its 8dp spacer, so the body starts flush at
        // the top.
        title?.let {
            EventTitle(modifier = Modifier, title = it)
            VerticalSpacer(height = 8.dp)
        }
        if (isEvent) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
            ) {
                // The trailing () invokes the lambda that StateContent returns; without it the
                // body would not be emitted.
                StateContent(
                    modifier = Modifier,
                    model = model,
                    onSelect = onEventClick
                )()
                VerticalSpacer(height = 8.dp)
                // The reaction bar exists only inside the card, so entries that are not events
                // never show reactions.
                ReactionList(
                    reactions = model.reactions,
                    onReactionToggle = onReactionToggle,
                    onReactionLongPress = onReactionLongPress
                )
            }
        } else {
            // There is no card here to set the width, so the body fills the width itself.
            StateContent(
                modifier = Modifier.fillMaxWidth(),
                model = model,
                onSelect = onEventClick
            )()
        }
    }
}

@Composable
fun EventTitle(modifier: Modifier = Modifier, title: String) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The content description is null, passed positionally. Padding comes after background, so
        // the logo sits 2.5dp inside the 32dp purple tile.
        Image(
            painter = painterResource(id = R.drawable.ic_new_selmenix_logo),
            null,
            modifier = Modifier
                .size(32.dp)
                .background(
                    LocalSelmenixColors.current.selmenixPurple,
                    shape = RoundedCornerShape(percent = 22)
                )
                .padding(2.5.dp)
        )
        HorizontalSpacer(width = 8.dp)
        Column {
            Text(
                text = stringResource(R.string.selmenix),
                style = SelmenixFontFamily.fromFamilyWeight(FontWeight.SemiBold)
                    .withFontSize(14.sp)
                    .withColor(LocalSelmenixColors.current.primaryTextColor.copy(alpha = 0.7f))
            )
            Text(
                text = title,
                style = SelmenixFontFamily.fromFamilyWeight(FontWeight.Bold)
                    .withFontSize(15.sp)
                    .withColor(Color(0xFF200E51))
            )
        }
    }
}

@Composable
fun ReactionList(
    modifier: Modifier = Modifier,
    reactions: List<ChatReaction>,
    onReactionToggle: (ReactionType) -> Unit = {},
    onReactionLongPress: (ReactionType) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(35.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every enum constant gets a chip of equal weight, in declaration order, even with no
        // reactions of that type. For example, reactions A, A and B, with one A from the personal
        // user, give chip A count 2 selected, chip B count 1 unselected, and the rest count 0.
        ReactionType.entries.forEachIndexed { index, reaction ->
            ReactionChip(
                modifier = Modifier.weight(1f),
                reaction = reaction,
                count = reactions.count { it.type == reaction },
                selected = reactions.any { it.type == reaction && it.isFromPersonnalUser },
                onToggle = onReactionToggle,
                onLongPress = onReactionLongPress
            )
            // The spacer goes only between chips, so none follows the last one.
            if (index != ReactionType.entries.size - 1) HorizontalSpacer(width = 3.dp)
        }
    }
}

@Composable
fun ReactionChip(
    modifier: Modifier = Modifier,
    reaction: ReactionType,
    count: Int,
    selected: Boolean,
    onToggle: (ReactionType) -> Unit = {},
    onLongPress: (ReactionType) -> Unit = {},
) {
    // A selected chip is filled with translucent lavender. An unselected chip uses the rankings
    // background colour only as a 1dp border, see below.
    val bgColor =
        if (selected) Color(0xFFDABDFF).copy(alpha = 0.4f) else LocalSelmenixColors.current.rankingsBackgroundColor
    val shape = RoundedCornerShape(percent = 22)
    val finalModifier = if (selected) {
        modifier.background(
            color = bgColor,
            shape = shape
        )
    } else {
        modifier.border(1.dp, bgColor, shape)
    }
    Box(
        modifier = finalModifier.pointerInput(Unit) {
            // detectTapGestures delivers either onLongPress or onTap for a gesture, so a long
            // press does not also toggle the reaction.
            detectTapGestures(onLongPress = {
                onLongPress(reaction)
            }, onTap = {
                onToggle(reaction)
            })
        },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(reaction.reactionDrawable()), null)
            // The count is hidden at zero, so an unused reaction shows only its icon.
            if (count > 0) Text(
                text = count.toString(),
                style = titleTextStyle.withColor(LocalSelmenixColors.current.newSelmenixDark)
            )
        }
    }
}

// Builds the event body as a composable block; callers invoke it inside their own layout.
@Composable
fun StateContent(
    modifier: Modifier,
    model: ChatModel,
    onSelect: (ChatEventAction) -> Unit,
): @Composable () -> Unit = {
    StateContent(viewModel = model, onMessageClicked = onSelect, modifier = modifier)
}
