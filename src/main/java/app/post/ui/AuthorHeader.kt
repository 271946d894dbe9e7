/*
 * Draws one row for a feed post's author: the name, optional admin image, an influencer icon
 * tinted by account status, a bet badge coloured by its result, optional extra text and a trailing
 * "more" icon. The visible flag goes to the placeholder modifier of the name, influencer icon and
 * extra text only. The admin image, bet badge and "more" icon never get it.
 */
package app.post.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import java.util.Locale

/**
 * Only author is required. The other parameters default to no extra text and a "more" click that
 * does nothing.
 */
@Composable
fun renderAuthorHeader(
    modifier: Modifier = Modifier,
    text: String? = null,
    author: FeedAuthorUiModel,
    visible: Boolean,
    onMore: () -> Unit = AuthorHeaderNoOp
) {
    // The row takes the full width and centres each child vertically. The small icons and the
    // badge then add a 1dp downward offset of their own.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The count passed to repeatIfEmpty is drawn at random from 5 to 20 each time this
        // composable runs, so it can be 12 on one pass and 7 on the next.
        UserNameText(
            modifier = Modifier.placeholder(visible),
            textType = author.userNameTextType,
            text = author.name.repeatIfEmpty((5..20).random()),
            fontSize = 16.sp,
            maxLines = 5
        )

        // The admin image and its spacer appear together, and only for admins.
        if (author.isAdmin) {
            HorizontalSpacer(4)
            Image(
                modifier = Modifier.height(16.dp).offset(y = 1.dp),
                painter = painterResource(id = R.drawable.ic_chat_badge_admin),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }

        // Only some account statuses show the influencer badge, each with its own tint.
        val influencerTint = when (author.status) {
            AccountStatusType.FOLLOWER -> AppColors.current.brandPurple
            AccountStatusType.FREE -> null
            AccountStatusType.PREMIUM -> AppColors.current.feedWinColor
            AccountStatusType.HIDDEN -> null
        }
        // A null tint skips both the spacer and the icon, so FREE and HIDDEN accounts leave no
        // gap.
        influencerTint?.let { tint ->
            HorizontalSpacer(4)
            Icon(
                modifier = Modifier.offset(y = 1.dp).size(13.dp).placeholder(visible),
                tint = tint,
                painter = painterResource(id = com.selmenix.social.R.drawable.ic_influencer),
                contentDescription = null
            )
        }
        // The background and text colour are each chosen by result. LOSE is the only result whose
        // text colour is not white.
        author.betBadge?.let { badge ->
            HorizontalSpacer(4)
            Text(
                modifier = Modifier
                    .offset(y = 1.dp)
                    .background(
                        color = when (badge.result) {
                            FeedBadgeResultTypeUiModel.LOSE -> Color(0xFFECECEC)
                            FeedBadgeResultTypeUiModel.WIN -> Color(0xFF12B799)
                            FeedBadgeResultTypeUiModel.PENDING -> Color(0xFFFF17DA)
                        },
                        shape = RoundedCornerShape(2.dp)
                    )
                    .padding(start = 2.dp, end = 2.dp, bottom = 1.dp),
                text = badge.team.uppercase(Locale.ROOT),
                style = TextStyle(color = when (badge.result) {
                    FeedBadgeResultTypeUiModel.LOSE -> Color(0xFF666666)
                    FeedBadgeResultTypeUiModel.WIN -> Color.White
                    FeedBadgeResultTypeUiModel.PENDING -> Color.White
                }, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily),
            )
        }
        // Null text drops both the spacer and the label. A non-null empty string is still drawn,
        // passed through repeatIfEmpty with a fixed count of 7.
        text?.let {
            HorizontalSpacer(4)
            Text(
                modifier = Modifier.placeholder(visible),
                text = text.repeatIfEmpty(7),
                style = AppFontFamily.withWeight(FontWeight.SemiBold).fontSize(14.sp).color(Color(0xFF000000))
            )
        }

        WeightSpacer()

        // This icon is the row's only click target and calls onMore directly.
        Icon(
            modifier = Modifier.size(24.dp).clickable(onClick = onMore),
            tint = Color(0xFF81838B),
            painter = painterResource(id = R.drawable.ic_more),
            contentDescription = null
        )
    }
}
