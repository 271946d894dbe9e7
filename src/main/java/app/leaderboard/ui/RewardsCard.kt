/*
 * Draws a featured leaderboard item as a white card with rounded corners: a banner image on top,
 * then the item name, then a row that pairs a date heading and value with a rewards heading and
 * list. A tap anywhere on the card, with no ripple, runs a TitleClickAction that hands the item's
 * id to onSelect. While state.isLoading is true, the banner and the date value are drawn with
 * loading placeholders and animate their size as content arrives. RewardsTitle supplies the small
 * uppercase headings for both columns of the row.
 */
package app.leaderboard.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.leaderboard2.LeaderboardFeaturedItemUiState as LeaderboardFeaturedItem
import app.media.placeholder as loadingPlaceholder
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.LocalAppColors
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import androidx.compose.foundation.layout.wrapContentSize

object RewardsCard {
    @Composable
    fun RewardsTitle(
        modifier: Modifier = Modifier,
        title: String,
    ) {
        // Headings are uppercased before display, so a title of "Rewards" shows as "REWARDS", in
        // 9.51sp bold warm grey.
        val colors = LocalAppColors.current

        Text(
            text = title.uppercase(),
            modifier = modifier,
            style = fromFamilyWeight(
                family = AppFontFamilyLocal.AppFontFamily,
                weight = FontWeight.W700,
            )
                .withFontSize(
                    9.51.sp,
                ).withColor(colors.warmGrey),
        )
    }

    /**
     * The caller's modifier comes first in the chain, so any size or outer padding it sets lies
     * outside the clip and the click area.
     */
    @Composable
    fun RewardsContent(
        modifier: Modifier = Modifier,
        state: LeaderboardFeaturedItem,
        onSelect: (String) -> Unit = NoOpStringAction,
    ) {
        val colors = LocalAppColors.current

        // Clipping comes before the background so the white fill takes the rounded shape, whose
        // corners are 13 percent of the shorter side. The click is added inside composed so the
        // remembered interaction source belongs to this modifier's own composition.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(13))
                .background(Color.White)
                .composed {
                    // Click without ripple indication
                    clickable(
                        interactionSource = androidx.compose.runtime.remember { MutableInteractionSource() },
                        indication = null,
                        onClick = TitleClickAction(
                            onSelect = onSelect,
                            state = state,
                        ),
                    )
                },
        ) {
            // The banner's height follows from its width: aspectRatio 3.196 makes a 320dp-wide
            // card about 100dp tall, and FillWidth scales the image to that width. A null content
            // description marks it as decorative.
            AsyncImage(
                model = state.background,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(3.196f)
                    .loadingPlaceholder(state.isLoading, null, colors.placeholder)
                    .animateContentSize(),
                contentScale = ContentScale.FillWidth,
            )

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // Long names are cut to one line that ends in an ellipsis.
                Text(
                    text = state.name,
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = fromFamilyWeight(
                        family = AppFontFamilyLocal.AppFontFamily,
                        weight = FontWeight.W600,
                    )
                        .withFontSize(
                            21.sp,
                        ).withColor(colors.textPrimary),
                )
                VerticalSpacer(height = 12.dp)

                // The date column comes first, then a fixed 22dp gap, then the rewards column;
                // neither column is weighted, so each takes the width of its content.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Column {
                        RewardsTitle(
                            title = state.dateTitle,
                        )
                        Text(
                            text = state.dateDescription,
                            modifier = Modifier
                                .loadingPlaceholder(state.isLoading)
                                .animateContentSize(),
                            style = fromFamilyWeight(
                                family = AppFontFamilyLocal.AppFontFamily,
                                weight = FontWeight.W700,
                            )
                                .withColor(colors.textPrimary)
                                .withFontSize(
                                    14.sp,
                                ),
                        )
                    }
                    HorizontalSpacer(width = 22.dp)
                    Column {
                        RewardsTitle(
                            title = stringResource(R.string.challenge_featured_rewards_title),
                        )

                        // rewardsList gets the same loading flag as the banner and the date value.
                        rewardsList(
                            rewards = state.rewards,
                            isLoading = state.isLoading,
                            modifier = Modifier.wrapContentSize(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Default for onSelect: one shared instance whose invoke ignores the id, so the card stays
     * clickable but a tap does nothing.
     */
    private object NoOpStringAction : (String) -> Unit {
        override fun invoke(it: String) {
        }
    }
}
