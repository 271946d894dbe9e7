/*
 * Shows the localized today label as a list header in the brand color and body text style. While
 * the state reports loading, the text is covered by a shimmering placeholder, which disappears
 * once loading ends.
 */
package app.bet.ui

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.calvivo.PublicUserState
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.selmenix.squad.R

@Composable
internal fun LazyItemScope.TodayHeaderItem(
    state: PublicUserState,
) {
    // wrapContentSize keeps the placeholder no larger than the label, so the shimmer box follows
    // the text length. The 15 in RoundedCornerShape is a percent of the shorter side, so a 20dp
    // tall label gets 3dp corners.
    Text(
        modifier = Modifier
            .wrapContentSize()
            .placeholder(
                visible = state.isLoading,
                color = LocalAppColors.current.placeholderColor,
                shape = RoundedCornerShape(15),
                highlight = PlaceholderHighlight.shimmer(Color.White),
            ),
        text = stringResource(R.string.common_today),
        color = LocalAppColors.current.brandColor,
        style = AppTextStyles.bodyTextStyle,
    )
}
