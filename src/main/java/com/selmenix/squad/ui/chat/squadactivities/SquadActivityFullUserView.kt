/*
 * Renders a squad member's profile in two layouts that share one state type: a full view with a
 * tall avatar image loaded from a built URL, and a compact view with a small clickable avatar.
 * Both put the user name above InfosRow, which lays out a level badge, a level label, and diamond
 * and coin counts in one 25 dp row. Every text style is built by chaining squadTextStyle with
 * withSize and withColor.
 */
package com.selmenix.squad.ui.chat.squadactivities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selmenix.squad.R

/**
 * Counts are shown through plain toString, with no grouping or abbreviation, so large values widen
 * their text and take space from the spacers.
 */
@Composable
fun InfosRow(
    modifier: Modifier = Modifier,
    level: Int,
    diams: Int,
    coins: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(25.dp)
    ) {
        LevelBadge(
            modifier = Modifier,
            level = level,
        )
        HorizontalSpacer(width = 4.dp)
        Text(
            text = stringResource(R.string.common_level),
            style = squadTextStyle(SquadFonts.family, FontWeight.SemiBold)
                .withSize(15.sp)
                .withColor(Color.White),
        )
        // The WeightSpacer entries and the trailing weighted Spacer divide the row's leftover
        // width among themselves, which is why both callers give this row fillMaxWidth.
        WeightSpacer()
        // The icons have a null contentDescription, so accessibility services skip them and only
        // the adjacent numbers are read.
        Image(
            painter = painterResource(R.drawable.ic_diamond_medium),
            contentDescription = null,
        )
        HorizontalSpacer(width = 4.dp)
        Text(
            text = diams.toString(),
            style = squadTextStyle(SquadFonts.family, FontWeight.SemiBold)
                .withSize(15.sp)
                .withColor(Color.White),
        )
        WeightSpacer()
        // The coin icon comes from the com.selmenix.social R class rather than this module's R, so
        // that resource must exist in that package.
        Image(
            painter = painterResource(com.selmenix.social.R.drawable.ic_coin_medium),
            contentDescription = null,
        )
        HorizontalSpacer(width = 4.dp)
        Text(
            text = coins.toString(),
            style = squadTextStyle(SquadFonts.family, FontWeight.SemiBold)
                .withSize(15.sp)
                .withColor(Color.White),
        )
        // This spacer takes a weight of 2f of the leftover width, which adds extra room after the
        // coin count.
        Spacer(modifier = Modifier.weight(2f))
    }
}

@Composable
fun SquadActivityFullUserView(
    modifier: Modifier = Modifier,
    state: SquadActivityFullUserViewState,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The context is read here because ImageRequest.Builder needs it.
        val context = LocalContext.current
        // Photo path followed by the requested size, e.g. "<path>-512"
        val avatarUrls = "${state.photoUrl}${listOf(
            SquadGeneration.Resize(512)
        ).joinToString(separator = "-", prefix = "-") { it.extension }}"

        // The requested URL is photoUrl, then "-", then the Resize(512) extension, then
        // "-nobg.png". The placeholder shows until the load finishes, and crossfade animates the
        // swap.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("$avatarUrls-nobg.png")
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .height(140.dp)
                .width(72.dp),
            placeholder = painterResource(R.drawable.avatar_body_default),
        )
        HorizontalSpacer(width = 3.dp)
        Column {
            Text(
                text = state.userName,
                style = squadTextStyle(SquadFonts.family, FontWeight.Medium)
                    .withSize(26.sp)
                    .withColor(SquadColor.current.textPrimary),
            )
            VerticalSpacer(height = 8.dp)
            InfosRow(
                modifier = Modifier
                    .fillMaxWidth(),
                level = state.level,
                diams = state.diams,
                coins = state.coins,
            )
        }
    }
}

/**
 * This view reuses the full view's state type. Only the 50 dp avatar gets onClick, so taps on the
 * name or stats do nothing, and the default onClick does nothing.
 */
@Composable
fun SquadActivityLightUserView(
    modifier: Modifier = Modifier,
    state: SquadActivityFullUserViewState,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .padding(start = 8.dp, top = 8.dp)
    ) {
        // The raw photoUrl goes to SquadAvatar unchanged, unlike the full view, which builds its
        // sized "-nobg.png" URL itself.
        SquadAvatar(
            modifier = Modifier
                .size(50.dp)
                .squadClickable(onClick = onClick),
            path = state.photoUrl,
            showBadge = false,
        )
        HorizontalSpacer(width = 16.dp)
        Column {
            Text(
                text = state.userName,
                style = squadTextStyle(SquadFonts.family, FontWeight.Medium)
                    .withSize(26.sp)
                    .withColor(SquadColor.current.textPrimary),
            )
            VerticalSpacer(height = 8.dp)
            InfosRow(
                modifier = Modifier
                    .fillMaxWidth(),
                level = state.level,
                diams = state.diams,
                coins = state.coins,
            )
        }
    }
}
