/*
 * Renders a chat user's profile summary in Compose from a ChatActivityFullUserViewState.
 * ProfileHeader shows a tall, non-clickable avatar image loaded by URL. ClickableItem shows a
 * small badged avatar that invokes a callback. Both place the user's name above a CurrencyRow,
 * which lays out the level, diamond count and coin count on one fixed-height line. Theme colors
 * are read from the composition local on each call.
 */
package app.chat.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selmenix.squad.R
import app.ui.card.clickable as customClickable
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import ui.autosize.RowSpacer as SpacerWidthWeighted
import app.image.transform.ResizeOperation
import app.image.transform.ImageUrlBuilder
import q0.withSuffix
import app.avatar4.AvatarWithBadge
import app.torlevan.ui.LevelBadge
import app.chat.state.ChatActivityFullUserViewState
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppTypography
import app.theme.withColor
import app.theme.withFontSize

@Composable
fun ProfileHeader(modifier: Modifier = Modifier, state: ChatActivityFullUserViewState) {
    val colors = LocalSelmenixColors.current
    val avatar = state.avatar
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The builder gets a 512 resize before buildUrl, so the no-background URL, derived from
        // this one, also points at the resized image.
        val avatarUrl = ImageUrlBuilder(avatar).apply { addResize(512) }.buildUrl()
        // Prefer the avatar variant without background, fall back to the plain one
        val noBgUrl = avatarUrl.withSuffix("-nobg.png")
        // Coil shows the default body drawable until loading finishes. The 140 by 72 dp box is
        // taller than it is wide, and a null content description leaves the image out of
        // accessibility output.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(noBgUrl ?: avatarUrl)
                .crossfade(true)
                .build(),
            modifier = Modifier
                .height(140.dp)
                .width(72.dp),
            contentDescription = null,
            placeholder = painterResource(R.drawable.avatar_body_default),
        )
        SpacerWidth(3.dp)
        Column {
            Text(state.name, style = AppTypography.titleTextStyle.withColor(colors.selmenixDark))
            SpacerHeight(8.dp)
            CurrencyRow(
                Modifier.wrapContentHeight(),
                state.level,
                state.diams,
                state.coins,
            )
        }
    }
}

@Composable
fun ClickableItem(
    modifier: Modifier = Modifier,
    state: ChatActivityFullUserViewState,
    onClick: () -> Unit = {},
) {
    // Padding is chained after the caller's modifier, so anything the caller set earlier, such as
    // a background, covers the 8 dp start and top inset as well.
    val paddedModifier = modifier.padding(start = 8.dp, top = 8.dp)

    val colors = LocalSelmenixColors.current
    Row(
        modifier = paddedModifier,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the 50 dp avatar receives onClick, so taps on the name or the currency row do
        // nothing. With the default argument the click is a no-op.
        AvatarWithBadge(
            Modifier
                .size(50.dp)
                .customClickable(onClick = onClick),
            state.avatar,
            false,
        )
        SpacerWidth(16.dp)
        Column {
            Text(state.name, style = AppTypography.titleTextStyle.withColor(colors.selmenixDark))
            SpacerHeight(8.dp)
            CurrencyRow(
                Modifier.wrapContentHeight(),
                state.level,
                state.diams,
                state.coins,
            )
        }
    }
}


@Composable
fun CurrencyRow(
    modifier: Modifier = Modifier,
    level: Int,
    diamonds: Int,
    coins: Int,
) {
    // One gray color is shared by the level label and both counts.
    val color = Color.Gray
    // Height is chained after the caller's modifier, so the row ends up 25 dp tall even when
    // callers pass wrapContentHeight.
    Row(
        modifier = modifier
            .height(25.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LevelBadge(level.toString(), Modifier)
        SpacerWidth(4.dp)
        Text(
            stringResource(R.string.common_level),
            style = AppTypography.body.withFontSize(15.sp).withColor(color),
        )
        SpacerWidthWeighted()
        Image(painterResource(R.drawable.ic_diamond_medium), null)
        SpacerWidth(4.dp)
        // Counts are printed with plain string interpolation and no digit grouping, so 12500
        // diamonds shows as "12500".
        Text(
            "${diamonds}",
            style = AppTypography.body.withFontSize(15.sp).withColor(color),
        )
        SpacerWidthWeighted()
        Image(painterResource(R.drawable.ic_coin_medium), null)
        SpacerWidth(4.dp)
        Text(
            "${coins}",
            style = AppTypography.body.withFontSize(15.sp).withColor(color),
        )
        // This trailing spacer has weight 2 with fill enabled. It takes a share of the leftover
        // row width in proportion to 2, measured against any other weighted children.
        Spacer(Modifier.weight(2f, true))
    }
}
