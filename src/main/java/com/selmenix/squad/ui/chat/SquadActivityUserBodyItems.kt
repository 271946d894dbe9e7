/*
 * Renders the body area of user activity items in the squad chat, in four layouts: a placed bet, a
 * bet result, a plain description and an end-of-day rank. Each composable is a stateless function
 * of its arguments. The caller supplies the text and drawable resource ids, and the modifier goes
 * on the outer container. Most layouts stack a title-styled line above a row of medium-weight body
 * text next to an icon.
 */
package com.selmenix.squad.ui.chat

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R

/**
 * Body composables for the user activity items shown in the squad chat.
 */

@Composable
fun SquadUserBodyBetPlaced(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    subtitleSuffix: String
) {
    // The title sits above a row where the amount text and the suffix sit on either side of the
    // coin icon.
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = TitleTextStyle.copy(color = SquadTheme.colors.textPrimary)
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The style is built once and reused for both texts so they match. Each copy overrides
            // one property of the previous result.
            val subtitleStyle = BodyTextStyle
                .copy(fontWeight = FontWeight.Medium)
                .copy(color = SquadTheme.colors.textPrimary)
                .copy(lineHeight = 26.sp)

            // The negative offset moves the drawn text up without changing its measured size, so
            // the row still centres it by its full 26.sp line height.
            Text(
                text = subtitle,
                modifier = Modifier.offset(y = (-2).dp),
                style = subtitleStyle
            )

            HorizontalSpace(2.dp)

            // The coin is decorative: with a null content description, accessibility services skip
            // it. It has a fixed 24.dp size.
            Image(
                painter = painterResource(R.drawable.ic_coin_medium),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            HorizontalSpace(2.dp)

            Text(
                text = subtitleSuffix,
                modifier = Modifier.offset(y = (-2).dp),
                style = subtitleStyle
            )
        }
    }
}

/**
 * Similar to the bet-placed body, but without a suffix and with result artwork behind the text.
 */
@Composable
fun SquadUserBodyBetResult(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes resultImageRes: Int
) {
    // Box children are drawn in order, so the artwork lies under the text column. Scale and offset
    // leave the artwork's measured size unchanged, and the Box does not clip, so it may draw past
    // its edges.
    Box(modifier = modifier.fillMaxHeight()) {
        // Result artwork pinned to the end, slightly enlarged and pushed outwards
        Image(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterEnd).scale(1.2f).offset(x = 5.dp),
            painter = painterResource(id = resultImageRes),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )

        // Aligned to the start and given the full height, so the text sits opposite the artwork
        // pinned to the end.
        Column(
            modifier = Modifier.fillMaxHeight().align(Alignment.CenterStart)
        ) {
            Text(
                text = title,
                style = TitleTextStyle.copy(color = SquadTheme.colors.textPrimary)
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.offset(y = (-2).dp),
                    style = BodyTextStyle
                        .copy(fontWeight = FontWeight.Medium)
                        .copy(color = SquadTheme.colors.textPrimary)
                        .copy(lineHeight = 26.sp)
                )

                HorizontalSpace(2.dp)

                Image(
                    painter = painterResource(R.drawable.ic_coin_medium),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

/**
 * A single line of medium-weight body text that keeps the base style's line height, with no 26.sp
 * override.
 */
@Composable
fun SquadUserBodyDescription(
    modifier: Modifier = Modifier,
    title: String
) {
    Box(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = BodyTextStyle
                .copy(fontWeight = FontWeight.Medium)
                .copy(color = SquadTheme.colors.textPrimary)
            )
    }
}

/**
 * Only the rank text uses textColor; the title keeps the theme's primary text colour.
 */
@Composable
fun SquadUserBodyRankedView(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes progressResId: Int,
    textColor: Color,
    progress: String
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = TitleTextStyle.copy(color = SquadTheme.colors.textPrimary)
        )

        // The row fills the height the column allows, so the image and rank text are centred
        // within that space.
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no size modifier, the image uses the drawable's own intrinsic size, unlike the
            // fixed 24.dp coin.
            Image(
                painter = painterResource(progressResId),
                contentDescription = null
            )

            HorizontalSpace(2.dp)

            // The progress value is passed as a format argument to the localized rank string.
            Text(
                text = stringResource(R.string.squad_chat_activities_user_item_end_of_day_user_rank, progress),
                style = BodyTextStyle
                    .copy(fontWeight = FontWeight.Medium)
                    .copy(color = textColor)
                    .copy(lineHeight = 26.sp)
            )
        }
    }
}
