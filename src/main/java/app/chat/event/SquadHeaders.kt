/*
 * Composable header blocks for chat event items, each with no state of its own and rebuilt from
 * its parameters on every recomposition. Most stack a title in the theme title style over a bold
 * 26sp line whose color comes from LocalAppColors.current.newDark, read at composition time.
 * coinHeader and iconHeader follow that line with a 24dp medium coin image. iconHeader also draws
 * a large icon behind the text at the end edge, and endOfDayRank colors its rank line with a
 * caller-supplied color instead of the theme color.
 */
package app.chat.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import ui.autosize.SpacerHeight
import app.theme.AppFontFamily
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

/**
 * The coin sits between subtitle and subtitleSuffix, so a caller wanting text on both sides of the
 * coin passes the two halves separately; an empty suffix still composes its Text after the coin.
 */
@Composable
fun coinHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    subtitleSuffix: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = AppTextStyles.titleTextStyle.withColor(LocalAppColors.current.newDark)
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The (-2).dp y offset only moves where the text is placed, not its measured size, so
            // the row height is still set by the taller of the text and the 24dp coin.
            Text(
                text = subtitle,
                style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withColor(LocalAppColors.current.newDark).withFontSize(26.sp),
                modifier = Modifier.offset(y = (-2).dp)
            )

            SpacerHeight(height = 2f)

            Image(
                painter = painterResource(R.drawable.ic_coin_medium),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            SpacerHeight(height = 2f)

            Text(
                text = subtitleSuffix,
                style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withColor(LocalAppColors.current.newDark).withFontSize(26.sp),
                modifier = Modifier.offset(y = (-2).dp)
            )
        }
    }
}

/**
 * icon is a drawable resource id passed straight to painterResource, so it must name a resource
 * that painterResource can load.
 */
@Composable
fun iconHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    icon: Int
) {
    // Children of a Box overlap, and later children draw on top, so the title column is painted
    // over the icon.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // scale and offset change only how the icon is drawn and placed, not its layout size, so
        // the 1.2x icon grows around its center and shifts 5dp toward the end, and can extend past
        // the header's bounds without making the header larger.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd).scale(1.2f, 1.2f).offset(x = 5.dp),
            contentScale = ContentScale.FillHeight
        )

        // The column also fills the full width, so long text is not kept clear of the icon and can
        // run over it.
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = AppTextStyles.titleTextStyle.withColor(LocalAppColors.current.newDark)
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = subtitle,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withColor(LocalAppColors.current.newDark).withFontSize(26.sp),
                    modifier = Modifier.offset(y = (-2).dp)
                )

                SpacerHeight(height = 2f)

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
 * Uses a smaller 15sp bold style than the 26sp subtitle lines of the other headers, with the same
 * newDark color.
 */
@Composable
fun titleText(
    modifier: Modifier = Modifier,
    title: String
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(15.sp).withColor(LocalAppColors.current.newDark)
        )
    }
}

/**
 * The color parameter affects only the rank line; the title keeps the theme's newDark color.
 */
@Composable
fun endOfDayRank(
    modifier: Modifier = Modifier,
    title: String,
    iconRes: Int,
    color: Color,
    progress: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = AppTextStyles.titleTextStyle.withColor(LocalAppColors.current.newDark)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image has no size modifier, so it is laid out at the drawable's intrinsic size.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null
            )

            SpacerHeight(height = 2f)

            // progress is passed as the format argument of the rank string resource, so the
            // resource decides where and how it appears in the text.
            Text(
                text = stringResource(R.string.squad_chat_activities_user_item_end_of_day_user_rank, progress),
                style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withColor(
                    color
                ).withFontSize(26.sp)
            )
        }
    }
}
