/*
 * Empty-state view for profile statistics: an illustration, a centered title, and for non-public
 * profiles a bordered call-to-action text. The isPublic flag picks which title string is shown and
 * whether the call-to-action exists at all, so a public profile's view never reacts to onClick.
 * Everything is laid out in one centered column inside the caller's modifier.
 */
package app.profile.recap

import ui.autosize.SpacerHeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor
import app.theme.withFontWeight
import com.selmenix.squad.R

@Composable
fun ProfileStatsEmptyView(
    modifier: Modifier = Modifier,
    isPublic: Boolean = false,
    onClick: () -> Unit = {},
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Image(
        painter = painterResource(id = R.drawable.ic_empty_list),
        contentDescription = null
    )

    SpacerHeight(height = 10.dp)

    // Public and private profiles get different title resources; the default false selects the
    // private one.
    val title = if (isPublic)
        R.string.profile_public_stats_empty_view_title
    else
        R.string.profile_private_stats_empty_view_title

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = title),
        textAlign = TextAlign.Center,
        style = SelmenixTextStyles.titleTextStyle
            .withFontWeight(FontWeight.Normal)
            .withColor(
                LocalSelmenixColors.current.selmenixDark
            )
    )

    // The call-to-action and its 20 dp gap are added together, so a public profile's view ends
    // right after the title.
    if (!isPublic) {
        SpacerHeight(height = 20.dp)
        // Modifier order matters: the click handler is outermost, so the whole bordered box
        // including its padding is tappable, and the border is drawn outside the padding, leaving
        // 20 dp by 15 dp of space between border and text. The corners are rounded by 31 percent
        // of the shorter side.
        val borderModifier =
            Modifier
                .composed {
                    // clickable without a ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                }
                .border(
                    width = 1.dp,
                    color = LocalSelmenixColors.current.selmenixPurple,
                    shape = RoundedCornerShape(31)
                )
                .padding(
                    horizontal = 20.dp,
                    vertical = 15.dp
                )

        Text(
            modifier = borderModifier,
            text = stringResource(id = R.string.profile_stats_empty_view_cta),
            style = SelmenixTextStyles.titleTextStyle
                .withColor(
                    LocalSelmenixColors.current.selmenixPurple
                )
        )
    }
}
