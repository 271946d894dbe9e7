/*
 * Draws a votes header: a centered vote count in its plural form, with a back icon button at the
 * start edge. The caller's modifier sizes the outer box. The inner box keeps its own
 * width-to-height ratio, and the text and button are placed within it.
 */
package feed3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import androidx.compose.ui.text.font.FontWeight

/**
 * votes selects the plural form and also fills the string's format arguments; onBack goes straight
 * to the icon button.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    votes: Int,
    onBack: () -> Unit
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A 7.1 ratio makes a box 710 dp wide exactly 100 dp tall.
        val contentModifier =
            Modifier
                .aspectRatio(7.1f)
        Box(modifier = contentModifier) {

            // votes is the quantity that picks the locale's plural form and is also passed twice
            // as text, so 120 supplies "120" for both format arguments.
            Text(
                text = pluralStringResource(R.plurals.feed_votes, votes, votes.toString(), votes.toString()),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = LocalAppColors.current.dark,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )

            // Declared after the text, so it draws above the text where they overlap; the padding
            // keeps it 8 dp from the start edge.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterStart),
                content = FeedDetailsComposables.feedDetailsContent
            )
        }
    }
}
