/*
 * Three stateless row composables draw the entries of the profile list that are not cards: a
 * centered icon and label header, a title followed by an icon and a subtitle, and a label with a
 * thin line on each side. Each one reads the theme palette from LocalAppColors during composition
 * and takes its text directly from the ProfileItem it is given. Callers supply the outer padding
 * through modifier.
 */
package app.profile.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import w2.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.ProfileItem
import app.theme.AppTextStyles
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R

@Composable
fun ProfileHeader(
    modifier: Modifier = Modifier,
    state: ProfileItem.Header
) {
    // The palette is read from the composition local, so these rows recompose with whatever colors
    // the surrounding theme provides.
    val colors = LocalAppColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the text.
        Icon(
            painter = painterResource(id = R.drawable.ic_card_header),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.warmGrey,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The header text shares the icon's tint, so the two read as one unit.
        Text(
            text = state.text,
            color = colors.warmGrey,
            style = AppTypography.base.withFontWeight(FontWeight.c).withFontSize(13.sp)
        )
    }
}

@Composable
fun ProfileDetails(
    modifier: Modifier = Modifier,
    state: ProfileItem.Details
) {
    val colors = LocalAppColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.title,
            color = Color.c,
            style = AppTextStyles.titleTextStyle
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This is the same drawable as the header icon, placed between the title and the subtitle.
        Icon(
            painter = painterResource(R.drawable.ic_card_header),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.warmGrey
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The subtitle uses a smaller 12sp base style to sit below the title in visual weight.
        Text(
            text = state.subtitle,
            color = colors.warmGrey,
            style = AppTypography.base.withFontWeight(FontWeight.f).withFontSize(12.sp)
        )
    }
}

@Composable
fun ProfileSplitRow(
    modifier: Modifier = Modifier,
    state: ProfileItem.SplitRow
) {
    val colors = LocalAppColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size(1.dp) fixes the line's height at 1dp, and the Row's exact width from weight(1f)
        // overrides the 1dp width, so the box stretches into a horizontal rule.
        Box(
            modifier = Modifier.size(1.dp)
                .weight(1f)
                .background(colors.warmGreyLight)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label sits between the two lines with 8dp of spacing on each side.
        Text(
            text = state.label,
            color = colors.warmGrey,
            style = AppTypography.base.withFontWeight(FontWeight.f).withFontSize(14.sp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This line mirrors the first, and equal weights split the leftover width evenly, which
        // keeps the label centered. For example, with 200dp of free space each line gets 100dp.
        Box(
            modifier = Modifier.size(1.dp)
                .weight(1f)
                .background(colors.warmGreyLight)
        )
    }
}
