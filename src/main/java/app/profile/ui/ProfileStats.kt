/*
 * Renders a profile stats row with the avatar on the left and a right-aligned column of three
 * stats. The avatar has no height of its own. The column reports its measured size through
 * onSizeChanged, that value goes into the remembered avatarHeight state, and reading the state
 * makes the avatar recompose at the column's height. The avatar comes from an in-memory drawable
 * when the state has one, otherwise from a URL loaded with Coil. StatItem draws each stat as a
 * large title over a smaller grey subtitle.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.selmenix.squad.R
import ui.autosize.SpacerHeight
import ui.autosize.RowSpacer as WeightSpacer
import format.withThousandsSpaces
import app.image.transform.ResizeOperation
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.theme.withColor

@Composable
fun ProfileStats(
    modifier: Modifier = Modifier,
    state: UserStatsUiState
) {
    val density = LocalDensity.current
    // Starts at 0.dp, so the avatar is zero height until the column's first measurement arrives;
    // remember keeps the value across recompositions.
    val avatarHeight = remember { mutableStateOf(0.dp) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        val avatarUrl = state.avatar
        val avatarDrawable = state.avatarDrawable

        // A ready drawable takes precedence over the URL, so no image request is built when one is
        // present.
        if (avatarDrawable != null) {
            Image(
                painter = rememberDrawablePainter(avatarDrawable),
                contentDescription = null,
                modifier = Modifier.height(avatarHeight.value),
                contentScale = ContentScale.Inside,
            )
        } else {
            // The request URL is avatarUrl, then a dash, then the resize segments joined by
            // dashes, then -nobg.png; with the single ResizeOperation(512) here that is
            // avatarUrl-<segment>-nobg.png. The placeholder shows while it loads.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        avatarUrl + listOf(
                            ResizeOperation(512)
                        ).joinToString("-", prefix = "-") { it.toUrlSegment() } +
                                "-nobg.png"
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.height(avatarHeight.value),
                placeholder = painterResource(R.drawable.avatar_body_default),
                fallback = painterResource(R.drawable.avatar_body_default),
                contentScale = ContentScale.Inside,
            )
        }
        WeightSpacer()

        Column(
            modifier = Modifier
                .wrapContentWidth()
                // The avatar takes the measured height of this column
                .onSizeChanged {
                    // Size arrives in pixels; at density 2.0 a 600 px tall column gives the avatar
                    // 300.dp.
                    avatarHeight.value = with(density) { it.height.toDp() }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Image(
                modifier = Modifier.size(27.dp),
                painter = painterResource(R.drawable.ic_stats_stadium),
                contentDescription = null
            )

            // Only the games count is grouped by withThousandsSpaces; the rank is shown as given
            // and the success rate via plain toString.
            StatItem(
                title = state.gamesCount.withThousandsSpaces(),
                subtitle = stringResource(id = R.string.profile_stats_games_played)
            )

            SpacerHeight(height = 12.dp)

            StatItem(
                title = state.rank,
                subtitle = stringResource(id = R.string.profile_stats_best_rank)
            )

            SpacerHeight(height = 12.dp)

            StatItem(
                title = state.successRate.toString(),
                subtitle = stringResource(id = R.string.profile_stats_success_rate)
            )
        }
    }
}

/**
 * Declared on ColumnScope so it can only be placed inside a Column, where its two Text lines stack
 * vertically.
 */
@Composable
fun ColumnScope.StatItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    Text(
        text = title,
        style = TextStyle(fontFamily = AppFontFamily, fontSize = 34.sp, fontWeight = FontWeight.Medium)
            .withColor(AppTheme.colors.brandDark)
    )
    // The offset pulls the subtitle 4.dp toward the title when drawn but does not change its
    // measured size, so the column height fed to the avatar is unaffected.
    Text(
        modifier = Modifier.offset(y = (-4).dp),
        text = subtitle,
        style = TextStyle(fontFamily = AppFontFamily, fontSize = 9.07.sp, fontWeight = FontWeight.Normal)
            .withColor(AppTheme.colors.grey)
    )
}
