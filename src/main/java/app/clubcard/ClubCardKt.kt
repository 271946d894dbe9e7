/*
 * Composables for a member card. An avatar body on the left overlaps a white background with
 * rounded top corners. To the avatar's right is an info column with the name, role, subtitle,
 * badges and a caller-supplied slot. A rule runs along the avatar's foot, and a club card strip
 * sits below it. ClubMemberCard and ClubRankingCard both delegate to the private ClubCardContent
 * and differ only in the lambda they pass for the slot. All placement is done with
 * ConstraintLayout refs that mostly hang off the avatar. The only inputs are parameters and
 * callbacks, so the caller owns all data.
 */
package app.clubcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.avatar.AvatarBody
import app.avatar.AvatarType
import app.avatar.colorStop
import app.club.ClubLabel
import app.layout.visibleIf
import app.profile.usertext.StyledLabel
import app.profile.usertext.UserNameTextType
import app.profile2.ClubCardData
import app.profile2.ClubCardData.ClubCardEvent
import app.profile2.Rankings
import app.profile2.Rankings.SimpleRanking
import app.profile2.Rankings.DivisionRanking
import app.profile2.Rankings.ProgressRanking
import app.theme.AppTheme
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withWeight
import app.ui.card.clickable as pressClickable
import app.ui.card.rememberImageLoader
import app.ui.gesture.clickableArea
import app.ui.highlight.highlight
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import ui.autosize.RowSpacer as WeightSpacer
import coil.compose.AsyncImage
import com.selmenix.squad.R

/**
 * Shared horizontal inset: the avatar's start margin, the divider's end margin and both side
 * margins of the club card strip.
 */
val DefaultSpacing = 24.dp

/**
 * Forwards everything except rankings to ClubCardContent. The slot holds a faint divider, an 8dp
 * gap and RankingsSection, which gets both rankings and isHighlighted.
 */
@Composable
fun ClubMemberCard(
    modifier: Modifier,
    avatarBodyUrl: String,
    name: String,
    userNameTextType: UserNameTextType,
    role: String?,
    clubCard: ClubCardData?,
    badges: List<String>,
    rankings: Rankings,
    isHighlighted: Boolean = false,
    subtitle: String?,
    onClick: () -> Unit = {},
    onBadgeClick: () -> Unit = {},
    onCardEvent: (ClubCardEvent) -> Unit = {},
    onIconClick: () -> Unit = {},
    onClubCardClick: () -> Unit
) {
    ClubCardContent(
        modifier = modifier,
        avatarBodyUrl = avatarBodyUrl,
        name = name,
        userNameTextType = userNameTextType,
        role = role,
        clubCard = clubCard,
        badges = badges,
        isHighlighted = isHighlighted,
        onClick = onClick,
        onBadgeClick = onBadgeClick,
        subtitle = subtitle,
        onCardEvent = onCardEvent,
        onIconClick = onIconClick,
        content = {
            Column {
                HorizontalDivider(Modifier, 0.5.dp, AppTheme.colors.onBackground.copy(alpha = 0.1f))
                Spacer(Modifier.height(8.dp))
                RankingsSection(rankings, isHighlighted)
            }
        },
        onClubCardClick = onClubCardClick
    )
}

/**
 * Builds the whole card. Children of a ConstraintLayout draw in declaration order, so the
 * background Spacer comes first and paints behind everything. The avatar and club card, declared
 * later, paint over the background and the info column.
 */
@Composable
private fun ClubCardContent(
    modifier: Modifier,
    avatarBodyUrl: String,
    name: String,
    userNameTextType: UserNameTextType,
    role: String?,
    clubCard: ClubCardData?,
    badges: List<String>,
    isHighlighted: Boolean = false,
    onClick: () -> Unit = {},
    onBadgeClick: () -> Unit = {},
    subtitle: String?,
    onCardEvent: (ClubCardEvent) -> Unit = {},
    onIconClick: () -> Unit = {},
    content: @Composable (() -> Unit),
    onClubCardClick: () -> Unit
) {
    // Computed once and reused by the three badge conditions below.
    val hasBadges = badges.isNotEmpty()

    ConstraintLayout(modifier) {
        // Refs are created up front so constraints can point at composables declared later, such
        // as avatarRef being used by the background before AvatarBody appears.
        val (backgroundRef, avatarRef, clubCardRef, infoRef) = createRefs()
        val (dividerRef, lineRef) = createRefs()

        // Rounded card background starting below the top of the avatar body
        Spacer(
            Modifier
                .constrainAs(backgroundRef) {
                    // The avatar's top sits 8dp below the parent, so the white area starts 8 + 40
                    // = 48dp from the top. The upper 40dp of the avatar stands above the card.
                    top.linkTo(avatarRef.top, margin = 40.dp)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Stretches from that point to the parent's bottom, so the background also
                    // lies behind the club card strip.
                    height = Dimension.fillToConstraints
                    width = Dimension.matchParent
                }
                .background(Color.White, RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp))
        )

        // Occupies the band from the background's top to the divider's top, between the avatar's
        // end and the parent's end. The divider's bottom is 1dp above the avatar's bottom. With a
        // 220dp avatar the band is about 220 - 40 - 1 - 0.5 = 178.5dp tall, and Center arrangement
        // centres the rows inside it.
        Column(
            modifier = Modifier
                .constrainAs(infoRef) {
                    top.linkTo(backgroundRef.top)
                    bottom.linkTo(dividerRef.top)
                    start.linkTo(avatarRef.end)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .padding(end = 24.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Long names wrap to at most four lines at 25sp, which still has to fit the band
                // above.
                StyledLabel(
                    style = userNameTextType,
                    text = name,
                    fontSize = 25.sp,
                    maxLines = 4
                )
                WeightSpacer()
                ClubIconButton(Modifier.size(24.dp), onIconClick)
            }

            // Shown for any non-null role, including an empty string, which still draws the icon.
            if (role != null) {
                ContactRow(Modifier, role)
            }

            // The row and its 8dp gap appear only if there is a non-blank subtitle or at least one
            // badge.
            if (!subtitle.isNullOrBlank() || hasBadges) {
                SpacerHeight(height = 8.dp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // These two checks together mean the label shows only for a non-blank
                    // subtitle. Tapping it calls onClubCardClick, not onClick.
                    if (subtitle != null) {
                        if (subtitle.isNotBlank()) {
                            ClubLabel(
                                Modifier
                                    .pressClickable(onClick = onClubCardClick)
                                    .wrapContentWidth(),
                                subtitle
                            )
                        }
                    }
                    // The 8dp, divider, 8dp separator appears only when both a label and badges
                    // are shown. A blank subtitle with badges gives badges alone, flush at the
                    // start.
                    if (hasBadges && !subtitle.isNullOrBlank()) {
                        Spacer(Modifier.width(8.dp))
                        VerticalDivider(
                            Modifier.height(28.5.dp),
                            0.5.dp,
                            AppTheme.colors.onBackground.copy(alpha = 0.1f)
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    if (hasBadges) {
                        // Takes the remaining row width at a fixed 24dp height. Taps anywhere in
                        // it go to onBadgeClick.
                        BadgeRow(
                            Modifier
                                .fillMaxWidth()
                                .height(24.dp)
                                .clickableArea(onBadgeClick, true),
                            badges
                        )
                    }
                }
            }

            // A fixed 12dp gap, then the caller's slot at full column width, so the slot sits at
            // the bottom of the centred stack.
            SpacerHeight(height = 12.dp)
            Box(Modifier.fillMaxWidth()) {
                content()
            }
        }

        HorizontalDivider(
            Modifier.constrainAs(dividerRef) {
                // Starts where the gradient line ends and stops DefaultSpacing short of the
                // parent's end. It has the same 1dp bottom offset as the line, so the two read as
                // one rule across the card at the avatar's foot.
                linkTo(lineRef.end, parent.end, endMargin = DefaultSpacing)
                bottom.linkTo(avatarRef.bottom, margin = 1.dp)
                width = Dimension.fillToConstraints
            },
            0.5.dp,
            AppTheme.colors.onBackground.copy(alpha = 0.1f)
        )

        // Thin gradient line under the avatar body
        Box(
            Modifier
                .constrainAs(lineRef) {
                    // As wide as the avatar and 1dp tall. Its colours are symmetric, darkest in
                    // the middle and lightest at both ends.
                    linkTo(avatarRef.start, avatarRef.end)
                    bottom.linkTo(avatarRef.bottom, margin = 1.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(1.dp)
                }
                .background(
                    Brush.horizontalGradient(
                        colorStop(Color(0xFFF0F0F0), 0.1f),
                        colorStop(Color(0xFFAAAAAA), 0.3f),
                        colorStop(Color(0xFF505050), 0.5f),
                        colorStop(Color(0xFFAAAAAA), 0.7f),
                        colorStop(Color(0xFFF0F0F0), 0.9f)
                    )
                )
        )

        // Anchor for the layout: 24dp from the start, 8dp from the top, fixed 220dp height, width
        // from its own content.
        AvatarBody(
            Modifier
                .constrainAs(avatarRef) {
                    start.linkTo(parent.start, margin = DefaultSpacing)
                    top.linkTo(parent.top, margin = 8.dp)
                    height = Dimension.value(220.dp)
                    width = Dimension.wrapContent
                }
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                },
            avatarBodyUrl,
            AvatarType.Body
        )

        // Spans the width between 24dp insets, 8dp below the avatar and 8dp above the parent's
        // bottom, 54dp tall. The vertical stack is therefore 8 + 220 + 8 + 54 + 8 dp.
        ClubCard(
            Modifier
                .constrainAs(clubCardRef) {
                    linkTo(
                        parent.start,
                        parent.end,
                        startMargin = DefaultSpacing,
                        endMargin = DefaultSpacing
                    )
                    top.linkTo(avatarRef.bottom, margin = 8.dp)
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    // Visibility follows clubCard being non-null. A placeholder is still passed
                    // when it is null, so ClubCard always receives data.
                    visibleIf(clubCard != null)
                    height = Dimension.value(54.dp)
                    width = Dimension.fillToConstraints
                }
                .highlight(isHighlighted),
            clubCard ?: ClubCardData.ClubCardPlaceholder(),
            onCardEvent
        )
    }
}

/**
 * Same shell as ClubMemberCard, but the slot content is chosen by the rankings type here.
 * onBadgeClick is not forwarded, so the badge row gets ClubCardContent's empty default handler.
 */
@Composable
fun ClubRankingCard(
    modifier: Modifier,
    avatarBodyUrl: String,
    name: String,
    userNameTextType: UserNameTextType = UserNameTextType.BASIC,
    role: String?,
    clubCard: ClubCardData?,
    badges: List<String>,
    rankings: Rankings,
    isHighlighted: Boolean = false,
    subtitle: String?,
    onClick: () -> Unit = {},
    onCardEvent: (ClubCardEvent) -> Unit = {},
    onIconClick: () -> Unit = {},
    onClubCardClick: () -> Unit
) {
    ClubCardContent(
        modifier = modifier,
        avatarBodyUrl = avatarBodyUrl,
        name = name,
        userNameTextType = userNameTextType,
        role = role,
        clubCard = clubCard,
        badges = badges,
        isHighlighted = isHighlighted,
        onClick = onClick,
        subtitle = subtitle,
        onCardEvent = onCardEvent,
        onIconClick = onIconClick,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                HorizontalDivider(Modifier, 0.5.dp, AppTheme.colors.onBackground.copy(alpha = 0.1f))
                Spacer(Modifier.height(8.dp))
                // SimpleRanking gets a 50dp row and DivisionRanking a 40dp row. ProgressRanking
                // and any other type leave only the divider and 8dp gap.
                when (rankings) {
                    is SimpleRanking -> {
                        SimpleRankingRow(Modifier.fillMaxWidth().height(50.dp), rankings)
                    }

                    is ProgressRanking -> {
                    }

                    is DivisionRanking -> {
                        DivisionRankingRow(Modifier.fillMaxWidth().height(40.dp), rankings)
                    }

                    else -> {
                    }
                }
            }
        },
        onClubCardClick = onClubCardClick
    )
}


/**
 * A contact icon plus a single text label, both in the same grey. The card uses it for the role
 * line.
 */
@Composable
fun ContactRow(modifier: Modifier, name: String) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_friend_contact),
            contentDescription = null,
            tint = Color(0xFF878593)
        )

        SpacerWidth(width = 8.dp)

        Text(
            text = name, style =
                BaseTextStyle
                    .withWeight(FontWeight.Medium)
                    .withFontSize(16.sp)
                    .withColor(Color(0xFF878593))
        )
    }
}

/**
 * Draws one async image per badge URL in list order. Each image fills the row's height and scales
 * to it, so its width follows the image's aspect ratio.
 */
@Composable
private fun BadgeRow(
    modifier: Modifier,
    badges: List<String>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 4dp spacer follows every badge, including the last one. An empty list draws nothing,
        // though the card only calls this when badges exist.
        badges.forEach { badge ->
            AsyncImage(
                model = badge,
                contentDescription = null,
                imageLoader = rememberImageLoader(),
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

/**
 * Tappable contact icon at the end of the name row. Unlike ContactRow it applies no tint, and the
 * card wires it to onIconClick.
 */
@Composable
private fun ClubIconButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_friend_contact),
            contentDescription = null
        )
    }
}
