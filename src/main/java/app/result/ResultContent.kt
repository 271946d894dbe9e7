/*
 * Renders one feed card according to its variant. ResultContent picks a composable from the
 * FeedCard subtype, and standard cards go to ResultDetails. ResultDetails stacks optional sections
 * in a column: text, a wrapping row of tags, a bordered action block holding image, card and
 * call-to-action, then a video. Each section is drawn only when its data is present, and the
 * isLoading flag is handed down so text and tags can show placeholders.
 */
package app.result

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.media.placeholder
import app.media.repeatIfEmpty
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import feed.ui2.FeedCard
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import ui.emptystate.EmptyState

@Composable
fun ResultContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isClickable: Boolean = true,
    state: FeedCard,
    onClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onVideoClick: () -> Unit = {}) {
    // Only the standard branch receives the loading flag and the callbacks; MatchCard and
    // PlanHeader get just the modifier and the state.
    when (state) {
        is FeedCard.Ranking -> MatchCard(modifier, state)
        is FeedCard.Standard -> ResultDetails(modifier, isLoading, isClickable, state, onClick, onActionClick, onVideoClick)
        is FeedCard.Challenge -> PlanHeader(modifier, state)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ResultDetails(modifier: Modifier = Modifier,
                  isLoading: Boolean,
                  isClickable: Boolean = true,
                  state: FeedCard.Standard,
                  onClick: () -> Unit = {},
                  onActionClick: () -> Unit = {},
                  onVideoClick: () -> Unit = {}) {

     Column(modifier = modifier) {
         state.text?.let {
             Text(
                 modifier = Modifier
                     .placeholder(isLoading)
                     .withProperties(isClickable, onClick),
                 text = repeatIfEmpty((30..200).random(), it),
                 style = fromFamilyWeight(
                     AppFontFamilyLocal.AppFontFamily,
                     weight = FontWeight.Bold
                 ).withFontSize(16.sp).withColor(Color.Black)
             )
         }

         // Empty tags skip the whole section, including its leading spacer.
         if (state.tags.isNotEmpty()) {
             SpacerWidth(8.dp)
             FlowRow(Modifier
                 .fillMaxWidth()
                 .withProperties(isClickable, onClick)) {
                 for (tag in state.tags) {
                     // All tags share the card's loading flag, and a 4.dp spacer follows every
                     // tag, the last one included.
                     EmptyState(Modifier.padding(vertical = 4.dp), image = tag.image, name = tag.name, isLoading = isLoading)
                     SpacerHeight(4.dp)
                 }
             }
         }
        // Video also opens this block, but it is drawn below it, so a card with only a video still
        // gets the spacer and an empty bordered column.
        if(state.card != null || state.cta != null || state.image != null || state.video != null) {
            SpacerWidth((8.dp))

            // Whole block reacts to taps without a ripple
            Column(
                modifier = Modifier
                    .composed {
                        // Wrapping in composed lets remember keep one interaction source per use
                        // of this modifier across recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onActionClick() }
                    }
                    .border(
                        1.dp,
                        Brush.verticalGradient(
                            listOf(Color(0xFFEBEBEB).copy(alpha = 0.3f), Color(0xFFEBEBEB))
                        ),
                        RoundedCornerShape(10.dp)
                    )
                    .clip(RoundedCornerShape(10.dp))
            ) {
                // The clip uses the same 10.dp shape as the border so the image, drawn first,
                // keeps to the rounded corners.
                state.image?.let {
                    show(image = it, isLoading = isLoading)
                }

                state.card?.let {
                    drawMatchContent(Modifier.fillMaxWidth().padding(12.dp), it)
                }
                state.cta?.let {
                    // The call-to-action row is given the same onActionClick that the surrounding
                    // block fires on tap.
                    drawRow(Modifier.fillMaxWidth().padding(12.dp), it, onActionClick)
                }
            }
        }

        // The video sits outside the bordered block, and only its videoId is passed on, with taps
        // routed to onVideoClick.
        state.video?.let {
            SpacerWidth(8.dp)
            showVideo(videoId = it.videoId, onClick = onVideoClick)
        }
     }
}
