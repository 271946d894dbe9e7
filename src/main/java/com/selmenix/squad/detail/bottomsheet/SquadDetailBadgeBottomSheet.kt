/*
 * Shows a sheet that explains the chat badges: a bold title, a two-column grid that turns each
 * entry of the fixed badge list into an icon-and-name row, and a close button at the bottom. Each
 * grid cell gets the badge's icon and a name built with the current Android context, and passes
 * them to BadgeView. The dismiss callback is passed on unchanged to the close button.
 */
package com.selmenix.squad.detail.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.ChatBadge
import com.selmenix.squad.R
import app.locale.ImageSource
import app.locale.ImageView
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.theme.textStyle
import app.theme.withColor

/**
 * Order matters: the two-column grid fills rows left to right, so ranked badges 1–3 land in the
 * right column beside Admin, TelsaTo and LastWeekGoat, and the two squad-user badges share the
 * last row.
 */
private val badges =
    listOf(
        ChatBadge.Admin,
        ChatBadge.TopRanked(
            rank = 1,
        ),
        ChatBadge.TelsaTo,
        ChatBadge.TopRanked(
            rank = 2,
        ),
        ChatBadge.LastWeekGoat,
        ChatBadge.TopRanked(
            rank = 3,
        ),
        ChatBadge.SquadUserPlayer,
        ChatBadge.SquadUserChamp,
    )

/**
 * Draws one grid cell as a 16 dp icon, a 3 dp gap and the name in 14 sp medium text in the theme's
 * primary text color. The Row centers both vertically, so the small icon lines up with the text.
 */
@Composable
fun BadgeView(badge: ImageSource, badgeName: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageView(modifier = Modifier.size(16.dp), state = badge)
        HorizontalSpacer(3.dp)
        Text(
            text = badgeName,
            style =
                textStyle(AppFontFamily, FontWeight.Medium)
                    .copy(fontSize = 14.sp)
                    .withColor(AppTheme.colors.primaryText),
        )
    }
}

/**
 * Previews the sheet with its default arguments inside AppTheme, which the sheet needs because it
 * reads AppTheme.colors. The default dismiss does nothing here.
 */
@Preview
@Composable
private fun BadgesPreview() {
    AppTheme {
        SquadDetailBadgesBottomSheet()
    }
}

/**
 * The caller's modifier comes first in the chain, so the white background, full width and 24 dp
 * padding are applied after whatever it sets.
 */
@Composable
fun SquadDetailBadgesBottomSheet(
    modifier: Modifier = Modifier,
    dismiss: () -> Unit = {},
) {
    Column(
        modifier = modifier.background(Color.White).fillMaxWidth().padding(24.dp),
    ) {
        Text(
            text = stringResource(R.string.common_badges),
            style =
                TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Bold,
                    color = AppTheme.colors.primaryText,
                    fontSize = 24.sp,
                ),
        )
        VerticalSpacer(20.dp)
        // Fixed(2) splits the width into two equal columns, so the eight badges form four rows
        // spaced 12 dp apart.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // describe receives the current Android context to build the visible badge name.
            items(badges) { badge ->
                // Badges without an own image fall back to the check icon.
                BadgeView(
                    badge = badge.toIcon() ?: ImageSource.ResourceImage(R.drawable.ic_check),
                    badgeName = badge.describe(LocalContext.current),
                )
            }
        }
        VerticalSpacer(30.dp)
        // The dismiss lambda is handed on unchanged, and the 30 dp spacer above keeps the button
        // apart from the last badge row.
        BottomSheetCloseButton(Modifier.fillMaxWidth(), dismiss)
    }
}
