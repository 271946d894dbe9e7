/*
 * Renders one match ranking feed card: a bordered column with a header row, an optional player
 * banner and the ranking list built from the card's info. MatchCard stacks MatchHeader,
 * PlayerAvatar and MatchRankingList, and MatchHeader reuses PointsIndicator to show the card's
 * footer value beside the title. PlayerAvatar layers a background image, a lighting overlay and a
 * foreground avatar with an icon. Both avatar URLs come from one remembered builder whose suffix
 * is changed just before each buildUrl call, so each assignment must stay directly ahead of its
 * build.
 */
package app.ui.plan

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.selmenix.squad.R
import feed.ui2.FeedCard
import feed.ui2.FeedContentRankingBanner
import feed.ui2.RankingInfo
import format.toLocalizedString
import app.image.transform.ImageUrlBuilder
import resource.ImageResource
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import ui.autosize.RowSpacer as WeightSpacer
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

/*
 * Composable functions for the match ranking feed card: the card itself,
 * its header, the player avatar banner and the points indicator.
 */

@Composable
fun PointsIndicator(modifier: Modifier ,info: RankingInfo) {
    // Only the Points and Coins cases draw anything; every other RankingInfo value renders
    // nothing. The Points text is produced by passing the localized number into a string resource.
    when (info) {
        is RankingInfo.Points -> {
            Text(
                text = stringResource(R.string.ranking_leaderboard_points_value, info.points.toLocalizedString()),
                style = BaseTextStyle.withWeight(FontWeight.Medium).withSize(14.sp).withColor(Color.Black)
            )
        }

        is RankingInfo.Coins -> {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = info.coins.toString(),
                    style = BaseTextStyle.withWeight(FontWeight.Medium).withSize(14.sp).withColor(Color.Black)
                )
                HorizontalSpacer(width = 4)
                // The 1.5dp offset moves the coin down only when it is drawn, without changing the
                // row's measured size.
                Image(
                    painter = painterResource(R.drawable.ic_coin_medium),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).offset(y = 1.5.dp)
                )
            }
        }

        else -> Unit
    }
}

@Composable
fun MatchCard(modifier: Modifier = Modifier, state: FeedCard.MatchRankingFeedCard) {
    // The border fades from 30% alpha at the top to full color at the bottom. Clipping uses the
    // same 10dp shape, and the padding comes after both, so it applies inside the border.
    Column(
        modifier = modifier
            .border(
                1.dp,
                Brush.verticalGradient(listOf(Color(0xFFEBEBEB).copy(alpha = 0.3f), Color(0xFFEBEBEB))),
                RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        MatchHeader(Modifier, state)
        // When banner is null, both the avatar and its spacer are skipped, leaving a single 8dp
        // gap before the list.
        state.banner?.let { banner ->
            VerticalSpacer(height = 8)
            PlayerAvatar(Modifier.fillMaxWidth().clip(RoundedCornerShape(5.dp)), banner)
        }
        VerticalSpacer(height = 8)
        MatchRankingList(Modifier.fillMaxWidth(), state.info)
    }
}

@Composable
fun PlayerAvatar(modifier: Modifier, state: FeedContentRankingBanner) {
    // The builder is created and resized to 512 only when the avatar changes. The same instance is
    // then mutated on every recomposition, so its suffix always holds whichever value was assigned
    // last.
    val builder = remember(state.avatar) { ImageUrlBuilder(state.avatar).apply { resize(512) } }

    // The aspect ratio sets the height from the width, for example a 344dp-wide banner becomes
    // 160dp tall.
    Box(
        modifier = modifier.aspectRatio(2.15f),
        contentAlignment = Alignment.Center
    ) {
        // Same avatar, first as background only, then without background on top
        builder.suffix = "-onlybg.jpg"
        // The URL is read right after the background suffix is set, before the foreground suffix
        // replaces it further down.
        val url = builder.buildUrl()
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Box draws its children in order, so this 30% lighting layer sits above the background
        // and below the foreground avatar.
        Image(
            painter = painterResource(R.drawable.feed_ranking_lights),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().alpha(0.3f),
            contentScale = ContentScale.Crop
        )

        // The layout fills the banner's height minus 8dp at the top and bottom, and its width
        // comes from its content.
        ConstraintLayout(
            modifier = Modifier.fillMaxHeight().padding(vertical = 8.dp)
        ) {
            val (image, icon) = createRefs()
            builder.suffix = "-nobg.png"
            val url = builder.buildUrl()
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.constrainAs(image) {
                    // Links to both parent edges with fillToConstraints keep the foreground avatar
                    // horizontally centered within the layout.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
                placeholder = painterResource(R.drawable.avatar_body_default),
                contentScale = ContentScale.FillHeight
            )
            // Resource ids are drawn with painterResource, while URLs are loaded through Coil's
            // async painter.
            val iconPainter = when (val resource = state.icon) {
                is ImageResource.Resource -> painterResource(resource.resId)
                is ImageResource.Url -> rememberAsyncImagePainter(resource.url)
            }
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        // The icon begins at the avatar's end edge at half the layout's width. The
                        // -15dp offset below pulls it left so it overlaps the avatar.
                        start.linkTo(image.end)
                        width = Dimension.percent(0.5f)
                        height = Dimension.wrapContent
                    }
                    .offset(x = (-15).dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}


@Composable
fun MatchHeader(modifier: Modifier = Modifier, state: FeedCard.MatchRankingFeedCard) {
    // For a title "Final", an ended match shows "Final · " followed by the ended-tag string, and a
    // running match shows "Final" alone.
    val suffix = if (state.isEnded) " \u00b7 ${stringResource(R.string.match_tag_ended)}" else ""
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.title + suffix,
            style = BaseTextStyle.withWeight(FontWeight.Bold).withSize(14.sp).withColor(Color.Black)
        )
        WeightSpacer()
        // The same footer info shown here decides whether points, coins or nothing appear.
        PointsIndicator(Modifier, state.footer)
    }
}
