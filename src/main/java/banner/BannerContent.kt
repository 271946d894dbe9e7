/*
 * Draws a card: a column with layered, rounded gradient backgrounds that holds an optional info
 * row and a full-width action button. The info row appears only while count is nonzero. It shows a
 * title, an optional subtitle counter with a coin icon, and the formatted points counter with a
 * league icon. The button's label depends on count and on whether saveLabel is set. Its enabled
 * state and click handler come straight from the caller.
 */
package banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ListButton as AppButton
import app.button.ButtonsTypeText
import com.selmenix.squad.R
import app.content.ContentItem
import app.counter.AnimatedCounter
import formatting.formatNumber
import ui.autosize.RowSpacer as ColumnSpacer
import ui.autosize.SpacerHeight
import app.theme.AppFontFamily as appFontFamily
import app.theme.textStyleOf
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight

/**
 * Everything shown comes from the parameters. count decides both whether the info row is visible
 * and which plural label the button gets, and onClick does nothing by default.
 */
@Composable
fun BannerContent(
    modifier: Modifier = Modifier,
    count: Int,
    points: Int,
    subtitle: String?,
    enabled: Boolean,
    onClick: () -> Unit = {},
    saveLabel: String? = null
) {
    // One 16dp rounded shape is shared by all three background layers so that their corners line
    // up.
    val maxCorner = RoundedCornerShape(16.dp)

    // Besides drawing the edge layers, the paddings inset the children 1dp from the top and 2dp
    // from the bottom, because a second bottom padding follows then().
    Column(
        // Layered backgrounds leave a 1dp top and bottom edge around the gradient content
        modifier = modifier
            .then(
                Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFF512A7E),
                                Color.Transparent
                            )
                        ),
                        maxCorner
                    )
                    .padding(top = 1.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Transparent
                            )
                        ),
                        maxCorner
                    )
                    .padding(bottom = 1.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFF3F324D),
                                Color(0xFF200D3C)
                            )
                        ),
                        maxCorner
                    )
            )
            .padding(bottom = 1.dp)
    ) {
        // Any nonzero count shows the row, including a negative one. When count changes between 0
        // and nonzero, the row animates in or out instead of appearing or vanishing at once.
        AnimatedVisibility(visible = count != 0) {
            Row(
                modifier = Modifier.padding(8.dp, 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.games_bet_flow_bottom_title_potential),
                    style = withColor(
                        withFontSize(
                            textStyleOf(appFontFamily, FontWeight.W700),
                            14.sp
                        ),
                        Color.White
                    )
                )

                ColumnSpacer()

                // A null subtitle drops both its counter and the coin icon. A present subtitle is
                // shown as given, without passing through formatNumber as points does.
                subtitle?.let {
                    AnimatedCounter(
                        it,
                        style = withColor(
                            withFontSize(
                                textStyleOf(appFontFamily, FontWeight.W400),
                                14.sp
                            ),
                            Color.White
                        )
                    )
                    SpacerHeight(height = 5.dp)
                    Image(
                        painter = painterResource(R.drawable.ic_coin_medium),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                }


                SpacerHeight(height = 12.dp)
                // Points always show, passed through formatNumber first.
                AnimatedCounter(
                    formatNumber(points),
                    style = withColor(
                        withFontSize(
                            textStyleOf(appFontFamily, FontWeight.W400),
                            14.sp
                        ),
                        Color.White
                    )
                )
                SpacerHeight(height = 5.dp)
                Image(
                    painter = painterResource(R.drawable.ic_league_points_m),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        }

        // Only whether saveLabel is null matters: any non-null value shows the fixed text "Save my
        // changes". Otherwise the label is the bets_validate plural chosen by count, and count is
        // also filled in as its argument, so count 3 picks the form for three and prints 3. A
        // count of 0 still produces a label even though the row above is hidden.
        AppButton(
            modifier = Modifier.height(52.dp).fillMaxWidth(),
            type = ButtonsTypeText.filled,
            text = listOf(
                saveLabel?.let { ContentItem.Text("Save my changes") }
                    ?: ContentItem.Text(pluralStringResource(R.plurals.bets_validate, count, count))
            ),
            enabled = enabled,
            onClick = onClick
        )
    }
}
