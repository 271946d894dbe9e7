/*
 * Renders the shared "yesterday" label as a lazy-list item, in the theme's dark color and the body
 * text style.
 */
package app.bet.ui

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.AppTextStyles.bodyTextStyle as bodyTextStyle
import com.selmenix.squad.R

@Composable
fun LazyItemScope.YesterdayItemMain() {
    // This uses material3 Text, while the button labels use material Text. wrapContentSize lets
    // the text take only its measured size within the item.
    Text(
        text = stringResource(id = R.string.common_yesterday),
        modifier = Modifier.wrapContentSize(),
        color = LocalAppColors.current.dark,
        style = bodyTextStyle,
    )
}
