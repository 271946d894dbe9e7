/*
 * Lays out a single CompetitionListItem.Challenge as a rounded card, top to bottom: a header row,
 * then a body chosen by the runtime type of challenge.body, then a reward strip taken from
 * challenge.footer. The isLoading flag is read once and used twice: it disables the click, and it
 * turns on the placeholder modifier for the badge slot, title, competition name, avatar stack and
 * price badge. Each optional part is left out, along with its spacing, when its value is null,
 * false or empty, so the card's height follows the data.
 */
package app.leaderboard.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarStack
import app.leaderboard2.CompetitionListItem
import app.leaderboard2.ProfileState
import app.leaderboard2.RewardsState
import app.locale.ImageView
import app.media.placeholder
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.ui.card.clickable

/**
 * One challenge of a competition list as a card: the content slot (its badge) beside the name,
 * competition and date, the status and unread dot at the end, then the body (the user's rank, the
 * friends playing, or the entry price) and the rewards. The card takes no click while loading.
 */
@Composable
fun LeaderboardListItem(
    modifier: Modifier = Modifier,
    challenge: CompetitionListItem.Challenge,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit,
) {
    // Colours are read once and reused for every text, the background and the notification dot.
    val colors = LocalAppColors.current
    val loading = challenge.isLoading
    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the click feedback stay inside the rounded corners. padding comes last, so it sits
    // inside the clickable, coloured area. The bottom padding is 20dp when setBottomPadding is set
    // and 12dp otherwise.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.cardBackground)
            .clickable(key = "LeaderboardListItem_${challenge.id}", enabled = !loading, onClick = onClick)
            .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = if (challenge.setBottomPadding) 20.dp else 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A fixed 50dp square with centred content. The slot gets no data from the challenge,
            // so the caller draws the badge.
            Box(Modifier.size(50.dp).placeholder(loading), contentAlignment = Alignment.Center) { content() }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all width left over, which pushes the status and
            // the dot to the end. Single lines with an ellipsis keep long names from growing the
            // header.
            Column(Modifier.weight(1f)) {
                Text(
                    text = challenge.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(16.sp).withColor(colors.primaryText),
                    modifier = Modifier.placeholder(loading),
                )
                challenge.competitionName?.let {
                    Text(
                        text = it,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = fromFamilyWeight(AppFontFamily, FontWeight.Medium).withFontSize(13.sp).withColor(colors.secondaryText),
                        modifier = Modifier.placeholder(loading),
                    )
                }
                // The date row and the status text carry no placeholder, so they show their real
                // values even while the card is loading.
                challenge.date?.let { date ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon has a null content description, so accessibility services skip
                        // it.
                        Image(painterResource(date.iconRes), null, Modifier.size(12.dp))
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = date.date,
                            style = fromFamilyWeight(AppFontFamily, FontWeight.Medium).withFontSize(12.sp).withColor(colors.secondaryText),
                        )
                    }
                }
            }
            // The status colour comes from the status itself, not from the theme.
            challenge.status?.let {
                Text(
                    text = it.text,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.SemiBold).withFontSize(12.sp).withColor(it.color),
                )
            }
            // The spacer sits inside the check, so no gap is left when the dot is hidden.
            if (challenge.showNotificationDot) {
                Spacer(Modifier.width(6.dp))
                Box(Modifier.size(8.dp).background(colors.accent, CircleShape))
            }
        }
        // This 10dp gap is always added, including when the Incoming body draws nothing.
        Spacer(Modifier.height(10.dp))
        when (val body = challenge.body) {
            is ProfileState.Default -> Row(verticalAlignment = Alignment.CenterVertically) {
                // A null rank shows "-", otherwise the rank gets a "#" prefix: 7 reads "#7".
                Text(
                    text = body.rank?.let { "#$it" } ?: "-",
                    style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(14.sp).withColor(colors.primaryText),
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) lets the name take the remaining width and truncate, which keeps the
                // points pinned at the row's end.
                Text(
                    text = body.userName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.Medium).withFontSize(14.sp).withColor(body.descriptionColor),
                    modifier = Modifier.weight(1f),
                )
                body.points?.let {
                    Text(
                        text = "$it",
                        style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(14.sp).withColor(colors.primaryText),
                    )
                }
            }

            is ProfileState.Friends -> Row(verticalAlignment = Alignment.CenterVertically) {
                // The player count is passed only when showPlayersCount is set; otherwise null
                // goes through.
                AvatarStack(
                    modifier = Modifier.height(24.dp),
                    avatars = body.friendsAvatarList,
                    isLoading = loading,
                    totalPlayers = if (challenge.showPlayersCount) body.totalPlayers else null,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = body.description,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.Medium).withFontSize(13.sp).withColor(colors.secondaryText),
                )
            }

            is ProfileState.Incoming -> if (body.showPriceSection) {
                // The price badge is drawn only when showPriceSection is set; otherwise this body
                // is empty.
                PriceBadge(
                    level = body.lvl,
                    price = body.price,
                    iconRes = body.iconRes,
                    isFree = body.isFree,
                    showPlaceholder = loading,
                )
            }
        }
        // The safe cast turns a null footer, or any footer other than CurrentRewards, into an
        // empty list, and the strip is then skipped.
        val rewards = (challenge.footer as? RewardsState.CurrentRewards)?.rewards.orEmpty()
        if (rewards.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Every icon and text is a direct child of the same Row, so spacedBy(8.dp) also
                // separates each icon from its own label. The Row does not wrap, so long reward
                // lists are clipped at the card's width.
                rewards.forEach { reward ->
                    ImageView(modifier = Modifier.size(16.dp), state = reward.image)
                    // Without text, the quantity is shown: a null text with quantity 3 reads "3".
                    Text(
                        text = reward.text ?: "${reward.quantity}",
                        style = fromFamilyWeight(AppFontFamily, FontWeight.SemiBold).withFontSize(12.sp).withColor(colors.primaryText),
                    )
                }
            }
        }
    }
}
