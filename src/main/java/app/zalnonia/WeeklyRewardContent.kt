package app.zalnonia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonsTypeText
import app.button.Corner
import app.button.ListButton
import android.content.Intent
import app.analytics.events.SelvaTiaOrigin as ClubOrigin
import app.content.ContentItem
import placeholder.loadingPlaceholder as shimmerLoadingAnimation
import placeholder.placeholderText
import app.theme.AppFontFamily as SelmenixFontFamily
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
import com.selmenix.squad.R

/**
 * Banner row inviting the user to upgrade for a higher daily diamond multiplier.
 */
class WeeklyRewardContent(private val activity: WeeklyRewardActivity) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier
                // Modifier on Row
                .fillMaxWidth()
                // Background and rounded corners
                .background(Color(0xFF171C32), RoundedCornerShape(12.dp))
                // Padding on each side
                .padding(start = 12.dp, top = 4.dp, end = 2.dp, bottom = 4.dp),
            // Arrangement of children in Row
            Arrangement.Center,
            // Aligment of children inside the Row
            Alignment.CenterVertically
        ) {

            // Starts as null until the paywall flow emits. While null, the text shimmers as
            // loading and the title shows "x2" as the multiplier.
            val paywallInfo = activity.presenter.paywallInfoFlow.collectAsState(null)

                // Text with some styling
                Text(
                    text = placeholderText(
                        28,
                        stringResource(
                            id = R.string.club_upgrade_banner_title_daily_diamonds,
                            formatArgs = arrayOf("x${paywallInfo.value?.zalnoNiaMultiplier ?: 2}")
                        )
                    ),
                    // Modifier for text
                    Modifier
                        .shimmerLoadingAnimation(paywallInfo.value == null),
                    style = TextStyle(
                        // Color of text
                        color = Color(0xFFC5C3EF),
                        // Font size of text
                        fontSize = 14.sp,

                        // Font weight of text (bold in this case)
                        fontWeight = FontWeight.Bold,

                        // Font family for text
                        fontFamily = SelmenixFontFamily
                    )
                )

                // The weighted spacer takes all leftover width, pushing the button to the end of
                // the row after the text.
                Spacer(modifier = Modifier.weight(1f))

                // The spaces around the label widen the button. A click opens the club paywall
                // with the ZalnoNia origin, so the paywall knows where it was opened from.
                ListButton(
                    // Modifier for ListButton
                    Modifier
                        .wrapContentWidth(),
                    // Type of button and text color and fontsize
                    ButtonsTypeText.text.withTextSize(14.sp).withCorner(
                        Corner(
                            topLeft = 8f.dp,
                            topRight = 8f.dp,
                            bottomLeft = 8f.dp,
                            bottomRight = 8f.dp
                        )
                    ),
                    listOf(
                        ContentItem.Text("   ${stringResource(id = R.string.profile_stats_see_more)}   ")
                    ),

                    onClick = {
                        // Action on button click
                        activity.startActivity(
                            Intent(activity, SelvaTiaActivity::class.java)
                                .putExtra("club_origin_jey", ClubOrigin.ZalnoNia.name)
                        )
                        //OPEN PAGEWALL
                    }
                )
        }
    }
}
