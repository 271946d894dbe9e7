/*
 * Renders one chat message row: an avatar, a header panel with the name, badge icons and a time
 * that appears on tap, then the message text. ChatSquadItem holds a short-lived isClicked flag
 * that a row tap sets, and it passes that flag down to ChatPanel, which uses it to show the time
 * string. The row, the avatar and the badge strip each fire a different callback. The model's
 * isLoading flag drives placeholders on the avatar and on both texts.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.graphics.paint.Color2
import app.locale.ImageSource
import app.locale.ImageView
import app.media.placeholder
import app.media.repeatIfEmpty
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withPlainStyle
import app.ui.card.clickable
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.RowSpacer as WeightSpacer
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun ChatSquadItem(
    modifier: Modifier = Modifier,
    chatModel: ChatItemMessageUiState,
    userId : Long,
    color: Color2 = Color2.Unspecified,
    onClick: (Long) -> Unit = {},
    onLongClick: () -> Unit = {},
    onUserClick: (Long, String) -> Unit = { _, _ -> }
) {

    // Local tap flag, kept only while this item stays in composition and shared with ChatPanel to
    // reveal the time.
    var isClicked by remember {
        mutableStateOf(false)
    }

    // Keeps the clicked state for two seconds, then clears it
    LaunchedEffect(isClicked) {
        // Only a true value waits; because the effect is keyed on the flag, another tap during the
        // two seconds leaves it true and does not restart the timer.
        if (isClicked) {
            delay(2.seconds)
        }
        // When the flag is false this runs at once and writes the same value; after the delay it
        // hides the time again.
        isClicked = false
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable("click on chat message squad $userId", onClick = {
                onClick(userId)
                isClicked = true
            }),
    ) {

        AsyncImage(
            model = chatModel.avatar,
            contentDescription = null,
            modifier = Modifier
                .composed {
                    // Wrapping in composed lets remember give each avatar its own interaction
                    // source, and null indication draws no ripple; avatar taps pass both the Long
                    // id and the model's string id.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onUserClick(userId, chatModel.userId) }
                    )
                }
                .clip(RoundedCornerShape(33))
                .placeholder(isLoading = chatModel.isLoading)
                .size(35.dp)
                .align(Alignment.CenterVertically)
        )

        HorizontalSpacer(width = 5.dp)

        // weight(1f) gives the text column the width left after the 35dp avatar and the 5dp
        // spacer.
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {


            // The panel receives onLongClick as its plain tap handler, so that callback fires when
            // the badge strip is tapped.
            ChatPanel(chatModel = chatModel, onClick = onLongClick, isClicked = isClicked)


            Text(
                text =  chatModel.message.repeatIfEmpty(50),
                modifier = Modifier.placeholder(isLoading = chatModel.isLoading),
                style = withColor(
                    withFontSize(
                        AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(chatModel.textWeight),
                        15.sp
                    ), color = color
                ).withPlainStyle()
            )
        }
    }

}

@Composable
fun ChatStatusBadge(
    state: ImageSource
) {
    // Each badge icon is preceded by its own 2.5dp gap, so the icons are spaced evenly after the
    // name.
    HorizontalSpacer(width = 2.5.dp)
    ImageView(
        state = state,
        modifier = Modifier.size(15.dp),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun ChatPanel(
    chatModel: ChatItemMessageUiState,
    onClick: () -> Unit = {},
    isClicked: Boolean
) {
    Row(modifier = Modifier
        .fillMaxWidth()) {


        Text(
            text = chatModel.name.repeatIfEmpty(15),
            modifier = Modifier.placeholder(isLoading = chatModel.isLoading),
            style = withColor(
                withFontSize(
                    AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(chatModel.textWeight),
                    14.sp
                ), color = chatModel.textColor
            ).withPlainStyle()
        )

        Row(modifier = Modifier
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
            }
            .padding(vertical = 2.dp)) {

            //list of badges
            chatModel.badges.mapNotNull {
                // mapNotNull drops badges whose toIcon returns null, so only badges that have an
                // icon are drawn.
                it.toIcon()
            }.forEach {
                ChatStatusBadge(state = it)
            }
        }

        // With no time string, neither the spacer nor the time text is added; otherwise the weight
        // spacer pushes the time to the row's end.
        chatModel.timeString?.let {
            WeightSpacer()
            // The time animates in while the two-second tap flag is true and animates out when it
            // clears.
            AnimatedVisibility(visible = isClicked) {
                Text(
                    text = it,
                    style = withColor(
                        withFontSize(
                            AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(chatModel.textWeight),
                            14.sp
                        ), color = chatModel.textColor
                    ).withPlainStyle()
                )
            }
        }
    }
}
