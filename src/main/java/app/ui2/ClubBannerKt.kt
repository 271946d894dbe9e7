/*
 * Lays out a rounded, coloured strip with the label from config on the left, then any
 * caller-supplied content, then a transparent "see more" text button that calls onSeeMore. The
 * colours, font size and label all come from ClubBannerSeeMoreConfig, while the button style is
 * fixed here.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonsTypeText
import app.button.Corner
import app.button.ListButton
import app.content.ContentItem
import app.theme.AppFontFamily
import com.selmenix.squad.R

@Composable
fun ClubBanner(
    modifier: Modifier = Modifier,
    config: ClubBannerSeeMoreConfig,
    content: @Composable RowScope.() -> Unit = {},
    onSeeMore: () -> Unit = {},
) {
    // Background is applied before padding, so the colour also fills the insets. The start inset
    // is 12dp because the text sits there, while the button side gets only 4dp.
    Row(
        modifier = modifier
            .background(
                config.backgroundColor,
                RoundedCornerShape(12.dp)
            )
            .padding(12.dp, 4.dp, 4.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            config.text, style = TextStyle(
                color = config.textColor,
                fontSize = config.textSize,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily
            )
        )
        // This slot runs in RowScope, so it can use weight to fill the gap and push the button to
        // the end; the default empty slot leaves the button right after the text.
        content()
        // fillMaxHeight stretches the button to the height available to the row instead of the
        // height of its own text.
        ListButton(
            Modifier.fillMaxHeight(),
            type = ButtonsTypeText.btnTextTransparent
                .withTextSize(14.sp)
                .withCorner(Corner(8.dp, 8.dp, 8.dp, 8.dp))
                .withPadding(PaddingValues(horizontal = 8.dp)),
            text = listOf(ContentItem.Text(stringResource(R.string.profile_stats_see_more))),
            onClick = onSeeMore
        )
    }
}
