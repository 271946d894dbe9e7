/*
 * Shows a referral user's godsons: one composable draws a single entry, and the other lays entries
 * out as a list. Each entry shows a cropped avatar with an optional multiplier badge, the name,
 * and a bet-days line whose count is capped at 3 with a check icon once the cap is reached.
 * GodsonList turns a list of GodsonUi into rows of two GodsonItem calls, or shows an empty-state
 * message when there are none. Colours come from the composition-local palette via
 * LocalAppColors.current and getColors(), and nothing else is shared between the two.
 */
package app.referral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.showAvatarImage
import app.media.surface
import app.referral.rewards.GodsonUi
import app.theme.LocalAppColors
import app.theme.getColors
import app.theme.AppFonts.gravityItalicFontFamily as gravityItalicFontFamily
import app.theme.AppFontFamily as primaryFontFamily
import app.theme.AppTextStyles.titleTextStyle as titleTextStyle
import com.selmenix.squad.R
import com.selmenix.social.R as SocialR

/**
 * Draws one godson in a 54dp-high row: avatar slot, 8dp gap, then a name-over-progress column;
 * width comes from the caller's modifier.
 */
@Composable
public fun GodsonItem(modifier: Modifier = Modifier, godson: GodsonUi) {
    Row(modifier.height(54.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(54.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The avatar is 52dp inside a 54dp box, so the badge aligned BottomEnd in the same box
            // overhangs the avatar's corner slightly.
            showAvatarImage(
                Modifier.size(52.dp).clip(shape = RoundedCornerShape(size = 16.dp)).align(alignment = Alignment.Center),
                imageUrl = godson.avatarUrl,
                scale = ContentScale.Crop
            )
            // The badge appears only for weights above 1, so weight 1, 0 or a negative value show
            // nothing; for weight 3 it reads "X3".
            if (godson.weight > 1) {
                Box(
                    Modifier.size(18.dp).surface(shape = CircleShape, color = LocalAppColors.current.warmPink)
                        .align(alignment = Alignment.BottomEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Uppercasing turns the lowercase "x" prefix into "X"; the number is
                    // unaffected.
                    Text(
                        text = ("x" + godson.weight).uppercase(),
                        modifier = Modifier.align(alignment = Alignment.Center),
                        style = TextStyle(
                            color = LocalAppColors.current.white,
                            fontSize = 6.5.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gravityItalicFontFamily
                        )
                    )
                }
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One line with an ellipsis keeps long names from pushing the row past its fixed 54dp
            // height.
            Text(
                text = godson.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = getColors().dark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = primaryFontFamily
                )
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The counter passed to the format string is clamped to at most 3, so betCounter 5
                // shows 3 and 2 shows 2; values below zero are passed through unchanged.
                Text(
                    text = stringResource(
                        R.string.referral_godsons_bet_days_detail,
                        if (godson.betCounter < 3) godson.betCounter else 3
                    ),
                    style = TextStyle(
                        color = getColors().warmGrey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = primaryFontFamily
                    )
                )
                // This spacer is added even when no check icon follows it.
                Spacer(Modifier.width(4.dp))
                // The check uses the same threshold as the clamp above, so it appears exactly when
                // the displayed count has reached its cap.
                if (godson.betCounter >= 3) {
                    Box(Modifier.size(14.dp).surface(shape = CircleShape, color = getColors().checkBackground)) {
                        // A null contentDescription makes accessibility services treat the icon as
                        // decorative; the text beside it carries the meaning.
                        Icon(
                            painter = painterResource(id = SocialR.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.align(alignment = Alignment.Center).size(8.dp),
                            tint = getColors().white
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays godsons out in rows of two, or shows a centred empty-state title and description when the
 * list is empty, which is also the default.
 */
@Composable
public fun GodsonList(modifier: Modifier = Modifier, godsons: List<GodsonUi> = emptyList()) {
    if (godsons.isEmpty()) {
        // The empty state sits in a fixed 250dp-high box, with its text limited to a 260dp-wide
        // column centred inside it.
        Box(modifier.fillMaxWidth().height(250.dp)) {
            Column(
                modifier = Modifier.align(alignment = Alignment.Center)
                    .width(260.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.referral_godsons_empty_title),
                    style = titleTextStyle.copy(color = LocalAppColors.current.dark)
                )
                Text(
                    text = stringResource(id = R.string.referral_godsons_empty_description),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = LocalAppColors.current.warmGrey,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = primaryFontFamily
                    )
                )
            }
        }
    } else {
        Column(Modifier.fillMaxWidth()) {
            // Two godsons per row
            for (i : Int in 0..godsons.lastIndex) {
                if (i % 2 == 0) {
                    Column(Modifier.fillMaxWidth()) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                            // With an odd count the last even index has no partner; for 5 godsons,
                            // i = 4 and i + 1 = 5 exceeds lastIndex 4, so one half-width item is
                            // drawn alone.
                            if ((i + 1) > godsons.lastIndex) {
                                GodsonItem(
                                    modifier = Modifier.fillMaxWidth(0.5f),
                                    godson = godsons[i]
                                )
                            }
                            else {
                                // In a Row the unweighted right item is measured first at half the
                                // width, and this weighted item takes what remains after the 16dp
                                // spacer.
                                GodsonItem(
                                    modifier = Modifier.weight(1f),
                                    godson = godsons[i]
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                GodsonItem(
                                    modifier = Modifier.fillMaxWidth(0.5f),
                                    godson = godsons[i + 1]
                                )
                            }
                        }
                        // A 16dp gap follows every row, including the last.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
