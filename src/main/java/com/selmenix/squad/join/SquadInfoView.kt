/*
 * Draws an 82dp squad summary card in one of three looks: the loaded squad with badge, name and
 * stacked member avatars, a centred error message, or a grey skeleton of the same layout.
 * SquadInfoViewContainer picks the look from the SquadInfoViewState subtype and crossfades between
 * them, so callers only supply a state. All three use 16dp horizontal and 12dp vertical padding
 * and a corner radius of 22 percent. The skeleton repeats the loaded layout's badge, title and
 * avatar row, so the fade lines up.
 */
package com.selmenix.squad.join

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.avatar4.AvatarStack
import coil.compose.AsyncImage
import placeholder.loadingPlaceholder as shimmer
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppTypography.body as BodyStyle
import app.theme.LocalAppColors
import app.theme.AppTypography.titleTextStyle as TitleStyle
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

/**
 * Shows the skeleton at the 82dp height the container uses, with loading set to false so the
 * loading flag is off for every grey shape.
 */
@Composable
fun PreviewSquadInfoPlaceholderView() {
    SquadInfoPlaceholderView(
        modifier = Modifier.fillMaxWidth().height(82.dp),
        loading = false,
    )
}

/**
 * Puts the badge on the left and a weighted column to its right, so the column takes all the width
 * the badge and spacer leave.
 */
@Composable
fun SquadInfoDefaultView(
    modifier: Modifier = Modifier,
    state: SquadInfoViewState.normal,
) {
    Row(
        modifier = modifier
            .border(
                width = 2.dp,
                color = Color(0xFFDDD5E4),
                shape = RoundedCornerShape(22),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an 82dp outer height, 12dp of padding on top and bottom leaves 58dp. Because the
        // aspect ratio is taken from the height first, the badge comes out 58 by 58dp. It has no
        // content description, so screen readers skip it.
        AsyncImage(
            model = state.badgeUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f, matchHeightConstraintsFirst = true),
        )

        HorizontalSpacer(width = 16.dp)

        // Text info - takes remaining width
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = state.name,
                style = TitleStyle.withColor(LocalAppColors.current.textPrimary),
            )

            // This weighted spacer pushes the avatar stack to the bottom of the column and keeps
            // the name at the top.
            Spacer(modifier = Modifier.weight(1f))

            AvatarStack(
                modifier = Modifier.height(20.dp),
                avatars = state.members,
                spacing = (-5).dp, // Slight overlap for stacked effect
                totalPlayers = state.restCount,
            ) {
                // Shows the rest count, or an empty text when it is null. The extra 5dp of start
                // padding equals the size of the stack's negative spacing.
                Text(
                    text = state.restCount ?: "",
                    modifier = Modifier.padding(start = 8.dp + 5.dp, end = 8.dp),
                    style = BodyStyle
                        .withWeight(FontWeight.SemiBold)
                        .withSize(7)
                        .withColor(LocalAppColors.current.textPrimary),
                )
            }
        }
    }
}

@Composable
fun SquadInfoErrorView(
    modifier: Modifier = Modifier,
    message: String,
) {
    // One shape feeds both the background and the border, so the tint stays inside the outline.
    val shape = RoundedCornerShape(22)
    // Content is centred both ways, and TextAlign.Center also centres each line of a message that
    // wraps.
    Box(
        modifier = modifier
            .background(
                color = Color(0xFFDAC0F0).copy(alpha = 0.13f),
                shape = shape
            )
            .border(
                width = 2.dp,
                color = Color(0xFFDDD5E4),
                shape = shape,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = BodyStyle
                .withWeight(FontWeight.Bold)
                .withSize(16)
                .withColor(LocalAppColors.current.textPrimary),
        )
    }
}

/**
 * Skeleton of the loaded card. The loading flag goes to the shimmer modifier on every grey shape,
 * and that modifier sits first in each chain, so it wraps the sized, coloured shape.
 */
@Composable
fun SquadInfoPlaceholderView(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
) {
    val placeholderColor = LocalAppColors.current.grey
    Row(
        modifier = modifier
            .background(
                color = Color(0xFFFCFAFC),
                shape = RoundedCornerShape(22)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Badge placeholder
        Spacer(
            modifier = Modifier
                .shimmer(loading)
                .fillMaxHeight()
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .background(placeholderColor, RoundedCornerShape(22))
        )

        HorizontalSpacer(width = 16.dp)

        // Text info - takes remaining width
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // This bar takes 60 percent of the column width and stands in for the squad name.
            Spacer(
                Modifier
                    .shimmer(loading)
                    .fillMaxWidth(0.6f)
                    .height(12.dp)
                    .background(placeholderColor, CircleShape)
            )

            Spacer(modifier = Modifier.weight(1f))

            // Staggered member placeholders, earlier ones drawn on top
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Six fixed 24dp shapes stand in for the member avatars, whatever the real squad
                // size is.
                val numVisibleMembers = 6
                for (i in 1..numVisibleMembers) {
                    // For i from 1 to 6, the offset is 0, 3, 6, 9, 12 and 15dp and the zIndex runs
                    // from 6 down to 1. Each later shape is nudged 3dp further right than the one
                    // before, and the first has the highest z.
                    val offset = (i - 1) * 3
                    Spacer(
                        modifier = Modifier
                            .offset(x = offset.dp)
                            .shimmer(loading)
                            .zIndex((numVisibleMembers + 1 - i).toFloat())
                            .size(24.dp)
                            .background(color = placeholderColor, shape = RoundedCornerShape(22)),
                    )
                }
            }
        }
    }
}

/**
 * Chooses a view by the state's type. The chosen view gets no modifier of its own, so its size
 * comes from the 82dp height set on the Crossfade. A placeholder state always shows the skeleton
 * with loading on.
 */
@Composable
fun SquadInfoViewContainer(
    modifier: Modifier = Modifier,
    state: SquadInfoViewState
) {
    // Crossfade keeps the previous state's content composed while it fades out over 500ms and the
    // new content fades in, so a change of state swaps the card smoothly instead of jumping.
    Crossfade(
        targetState = state,
        modifier = modifier
            .height(82.dp),
        animationSpec = tween(
            durationMillis = 500
        ),
    ) { targetState ->
        when (targetState) {
            is SquadInfoViewState.normal ->
                SquadInfoDefaultView(state = targetState)

            is SquadInfoViewState.onError ->
                SquadInfoErrorView(message = targetState.errorMessage)

            is SquadInfoViewState.placeholder ->
                SquadInfoPlaceholderView(loading = true)
        }
    }
}
