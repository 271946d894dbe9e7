/*
 * Renders a vertical, scrollable list of reward plans, with one fixed-height row for each
 * RewardDetailsUi. PlanList hands each plan to PlanItem inside a LazyColumn whose scroll state a
 * caller can pass in from outside. PlanItem lays out an icon column, with an optional quantity
 * label, followed by a title and subtitle column. No state is kept here: every value is read from
 * the plan or from LocalAppColors.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.surface as bubble
import app.animation2.OutlinedText
import app.animation2.ShrinkingColorText
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.season.ui.RewardDetailsUi

@Composable
fun PlanList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    plans: List<RewardDetailsUi> = emptyList()
) {
    // The list and each row both go through bubble, with different corner radii and colors.
    // contentPadding adds 16.dp above the first row and below the last, while spacedBy puts 8.dp
    // only between rows. Three plans therefore take 3*57 + 2*8 + 32 = 219.dp of content height.
    LazyColumn(
        modifier = modifier
            .bubble(shape = RoundedCornerShape(24.dp), color = Color(4279962985)),
        state = state,
        contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so rows are identified by position, and an empty plan list shows no
        // rows.
        items(plans) { plan ->
            PlanItem(
                Modifier
                    .height(57.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                plan
            )
        }
    }
}

@Composable
fun PlanItem(modifier: Modifier = Modifier, plan: RewardDetailsUi = RewardDetailsUi()) {
    Row(
        modifier = modifier
            .bubble(
                shape = RoundedCornerShape(16.dp),
                color = Color(4278656887),
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When a quantity is shown, the icon is moved down 5.dp and the label up 4.dp, so the
            // two overlap by 9.dp. Offset shifts only drawing, not measured size, so the Column
            // still centers the pair as if they were unshifted.
            Image(
                painter = painterResource(plan.iconRes),
                modifier = Modifier
                    .size(32.dp)
                    .offset(y = if (plan.quantity.isBlank()) 0.dp else 5.dp),
                contentScale = ContentScale.Fit,
                contentDescription = null
            )
            // isBlank treats a whitespace-only quantity as missing, which hides the label and
            // leaves the icon unshifted. This check must match the offset condition on the Image
            // above it.
            if (!plan.quantity.isBlank()) {
                // The outline stroke is 4.dp wide and the text is limited to a single line, so
                // long quantities do not grow the 57.dp row.
                OutlinedText(
                    modifier = Modifier
                        .offset(y = (-4).dp),
                    text = plan.quantity,
                    maxLines = 1,
                    textStyle = TextStyle(
                        color = LocalAppColors.current.white,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                        fontFamily = AppFontFamily
                    ),
                    strokeWidth = 4.dp,
                    strokeColor = Color(4280290620)
                )
            }
        }
        // Fixed gap between the icon column and the text column, whatever the icon or label width.
        Spacer(modifier = Modifier.width(16.dp))

        // This column has no fillMaxHeight, so it is centered in the row by the Row's
        // CenterVertically rather than by its own arrangement.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            ShrinkingColorText(
                text = plan.title,
                maxLines = 1,
                style = TextStyle(
                    color = LocalAppColors.current.white,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                )
            )

            // The 4.dp bottom padding makes the text block 4.dp taller, so centering raises the
            // title and subtitle by 2.dp.
            ShrinkingColorText(
                modifier = Modifier.padding(bottom = 4.dp),
                text = plan.subtitle,
                maxLines = 1,
                style = TextStyle(
                    color = LocalAppColors.current.white,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )
            )
        }

    }
}
