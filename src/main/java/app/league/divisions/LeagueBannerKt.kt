/*
 * Builds the footer card for a league division item from one LeagueDivisionItemFooterUiState.
 * LeagueBannerCard paints its own background, with an optional raised bottom edge, in drawBehind.
 * It then stacks the banner with its overlapping league icon, the league name, a row with the user
 * count and ranking chip, and an optional coins-cap line. The private helpers only read the state,
 * so the whole card redraws from that one object.
 */
package app.league.divisions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.content.ContentItem
import app.content.renderTextItems as ContentList
import formatting.formatInteger as formatCoinAmount
import formatting.formatKiloTruncated as formatCompactCount
import app.theme.AppFontFamily
import app.ui2.gradientBackground as gradientModifier

@Composable
private fun LeagueBanner(
    modifier: Modifier = Modifier,
    state: LeagueDivisionItemFooterUiState,
) {
    // The box is 178dp tall, with the banner 154dp at the top and the icon 80dp at the bottom. The
    // icon therefore spans 98dp to 178dp and overlaps the banner's lower 56dp.
    Box(
        modifier.fillMaxWidth().height(178.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the box width. When the scaled height exceeds 154dp, the
        // vertical bias of 0.5 places the crop between the centre and the bottom of the image.
        AsyncImage(
            model = state.leagueBanner,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(154.dp)
                .align(Alignment.TopCenter)
                .clip(RoundedCornerShape(16.dp)),
            alignment = BiasAlignment(0f, 0.5f),
            contentScale = ContentScale.FillWidth,
        )
        AsyncImage(
            model = state.leagueIcon,
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
internal fun LeagueBannerCard(
    modifier: Modifier = Modifier,
    state: LeagueDivisionItemFooterUiState,
) {
    // drawBehind comes before padding in the chain, so the painted background covers the full
    // card, including the padding.
    Column(
        modifier
            .drawBehind {
                val topCorner = CornerRadius(0f, 0f)
                // bottomRounded picks between two looks. One has square bottom corners and nothing
                // drawn in the last 5dp. The other has 20dp rounded corners and three extra layers
                // filling that band.
                val highlighted = state.bottomRounded
                val bottomCorner = CornerRadius(
                    if (highlighted) 20.dp.toPx() else 0f,
                    if (highlighted) 20.dp.toPx() else 0f
                )
                // Card body leaves 5dp at the bottom for the highlight layers
                val rect = RoundRect(
                    Rect(Offset.Zero, size.copy(height = size.height - 5.dp.toPx())),
                    topCorner,
                    topCorner,
                    bottomCorner,
                    bottomCorner
                )
                val path = Path().apply { addRoundRect(rect) }
                // For a 300dp tall card, the body ends at 295dp, the edge layer at 298dp, and the
                // shadow and base layers at 300dp.
                if (highlighted) {
                    val edgePath = Path().apply {
                        addRoundRect(rect.copy(bottom = 3.dp.toPx() + rect.bottom))
                    }
                    val shadowPath = Path().apply {
                        addRoundRect(rect.copy(bottom = 5.dp.toPx() + rect.bottom))
                    }
                    // Same extent as the shadow but with square bottom corners, so
                    // previousBackground fills the corners outside the rounded shapes.
                    val basePath = Path().apply {
                        addRoundRect(
                            rect.copy(
                                bottom = 5.dp.toPx() + rect.bottom,
                                bottomRightCornerRadius = topCorner,
                                bottomLeftCornerRadius = topCorner
                            )
                        )
                    }
                    // Drawn back to front: base, darkening shadow, edge
                    drawPath(basePath, state.previousBackground)
                    // The edge drawn next covers this up to 298dp, so the darkening shows mostly
                    // in the last 2dp band.
                    drawPath(shadowPath, Color.Black.copy(alpha = 0.2f))
                    drawPath(edgePath, state.backgroundItem)
                }
                // The body is drawn last in both cases, so it hides the upper part of every
                // highlight layer.
                drawPath(path, state.backgroundColor)
            }
            .padding(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LeagueBanner(state = state)
        Spacer(Modifier.height(4.dp))
        Text(
            text = state.leagueName,
            style = TextStyle(
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
            ),
        )
        Spacer(Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            UserNameRow(state = state)
            Spacer(Modifier.width(8.dp))
            RankingPercentage(state = state)
        }
        // A local val lets the null check smart-cast the cap for formatCoinAmount. The whole line
        // and its spacer are skipped when there is no cap.
        val coinsCap = state.coinsCaps
        if (coinsCap != null) {
            Spacer(Modifier.height(8.dp))
            // The trailing space in the text item separates the formatted amount from the coin
            // icon.
            ContentList(
                gradientModifier(state.isUserClub),
                listOf<ContentItem>(
                    ContentItem.Text(
                        stringResource(R.string.league_coins_cap, formatCoinAmount(coinsCap)) + " "
                    ),
                    ContentItem.ResIcons(R.drawable.ic_coin_small, DpSize(16.dp, 16.dp))
                ),
                TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                )
            )
        }
    }
}

@Composable
private fun UserNameRow(
    modifier: Modifier = Modifier,
    state: LeagueDivisionItemFooterUiState,
) {
    // BannerBackdropDrawer starts 12dp in, so only the last 4dp of the 16dp icon sits on the
    // backdrop. The trailing 6dp spacer extends the backdrop past the count text.
    Row(
        modifier.height(18.dp).drawBehind(BannerBackdropDrawer),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_user),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = formatCompactCount(state.userCount),
            style = TextStyle(
                color = Color(0xFF32024F),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
            ),
        )
        Spacer(Modifier.width(6.dp))
    }
}

@Composable
private fun RankingPercentage(
    modifier: Modifier = Modifier,
    state: LeagueDivisionItemFooterUiState,
) {
    // A rating of exactly 100 emits nothing, leaving the 8dp spacer at the end of the row. Any
    // other value is shown as-is with a percent sign.
    if (state.leagueUserRating == 100) return
    // Uses the same colour value and 4dp radius as BannerBackdropDrawer, so the chip matches the
    // user-count pill beside it.
    Text(
        text = stringResource(
            R.string.league_banner_percentage_ranking,
            "${state.leagueUserRating}%"
        ),
        modifier = modifier.background(Color(0xFFF2F3F8), RoundedCornerShape(4.dp))
            .padding(
                start = 6.dp,
                top = 0.dp,
                end = 6.dp,
                bottom = 1.dp
            ),
        style = TextStyle(
            color = Color(0xFF32024F),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
        ),
    )
}
