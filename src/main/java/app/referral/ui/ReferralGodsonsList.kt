/*
 * Stacks a titled section in a full-width column: a 16dp gap, a title whose color comes from the
 * theme's current colors, a 4dp gap, the info banner from GodsonsInfoRow, another 16dp gap, then
 * the supplied entries passed on to GodsonList. The spacing and order are fixed here; only the
 * outer modifier and the list come from the caller.
 */
package app.referral.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.referral.rewards.GodsonUi
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamily
import com.selmenix.squad.R

/**
 * The list defaults to empty and is handed to GodsonList unchanged, so the title and info row are
 * drawn whether or not there are entries.
 */
@Composable
fun GodsonsList(
    modifier: Modifier = Modifier,
    list: List<GodsonUi> = emptyList(),
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        Text(
            text = stringResource(id = R.string.referral_godsons_title),
            style = TextStyle(
                color = SelmenixColorsLocal.current.selmenixDark,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = SelmenixFontFamily,
            ),
        )
        Spacer(
            modifier = Modifier.height(4.dp),
        )
        GodsonsInfoRow()
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        GodsonList(
            godsons = list,
        )
    }
}
