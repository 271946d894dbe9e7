/*
 * Renders one squad row in Compose. SquadSlotItem lays out an avatar, a body slot that takes the
 * remaining width, and an optional trailing slot. SquadDefaultBody fills the body with a title, an
 * optional icon and a footer. GetEnBody chooses the trailing content from a SquadEndContentState
 * and hands registration states to GetSquadRegistrationEndContent, which reports taps through
 * onEvent along with the metadatas string. squadItemUiStatePlaceholder builds a loading-state item
 * with blank data.
 */
package com.selmenix.squad.ui.squads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.avatar4.AvatarStack
import com.selmenix.squad.R
import com.selmenix.squad.ui.SquadAvatarView
import placeholder.loadingPlaceholder as placeholder
import placeholder.placeholderText
import squad3.SquadAvatarModel
import ui.autosize.SpacerHeight
import app.theme.AppTextStyles.bodyTextStyle as BodyTextStyle
import app.theme.AppTextStyles.titleTextStyle as TitleTextStyle
import app.theme.getColors
import app.theme.withColor
import app.theme.withFontWeight
import app.theme.withFontSize

/**
 * Picks the trailing UI by state. NotifCount draws a 10 dp accent-colored dot. Registration draws
 * a rounded pill around the registration label. Any other state draws nothing. metadatas is never
 * read here; it is only passed on to the tap handler.
 */
@Composable
internal fun GetEnBody(
    metadatas: String,
    state: SquadEndContentState,
    onEvent: (String, SquadItemEvent) -> Unit = { _, _ -> }
) {
    when (state) {
        is SquadEndContentState.NotifCount -> {
            Spacer(modifier = Modifier.size(10.dp).background(color = getColors().accent, shape = CircleShape))
        }
        is SquadEndContentState.Registration -> {
            GetSquadRegistrationEndContent(
                modifier = androidx.compose.ui.Modifier
                    .background(color = state.registrationType.getBackgroundColor(), shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 25.dp, vertical = 8.dp),
                metedatas = metadatas,
                registrationType = state.registrationType,
                onEvent = onEvent
            )
        }
        else -> {}
    }
}

@Composable
fun SquadSlotItem(
    modifier: Modifier = Modifier,
    avatar: SquadAvatarModel,
    body: @Composable () -> Unit = {},
    endContent: (@Composable () -> Unit)? = null,
    size: SquadSlotItemSizeType = SquadSlotItemSizeType.BIG,
) {
    // The row centers its children vertically, so the avatar, body and trailing content line up
    // even when the body has two title lines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SquadAvatarView(
            squadAvatarModel = avatar,
            height = size.getBadgeHeight()
        )
        SpacerHeight(height = size.getSpacing())
        // weight(1f) gives the body all width left after the avatar and the trailing content. The
        // trailing content keeps its natural width, and a long title wraps or is cut off instead
        // of pushing it out.
        Box(modifier = androidx.compose.ui.Modifier.weight(1f)) {
            body()
        }
        // The second spacer is added only together with endContent, so rows without trailing
        // content end flush against the body.
        if (endContent != null) {
            SpacerHeight(height = size.getSpacing())
            endContent.invoke()
        }
    }
}

@Composable
fun GetSquadRegistrationEndContent(
    modifier: Modifier = Modifier,
    registrationType: SquadRegistrationType,
    metedatas: String,
    onEvent: (String, SquadItemEvent) -> Unit = { _, _ -> }
) {
    // Join sends SquadItemEvent.Join and Joined sends SquadItemEvent.GoToDetails, each with
    // metedatas. Ban shows plain text with no click handling. Any other type renders nothing.
    when (registrationType) {
        SquadRegistrationType.Join -> {
            Text(
                // Clickable without a ripple indication
                modifier = modifier.composed {
                    clickable(
                        interactionSource = androidx.compose.runtime.remember {
                            MutableInteractionSource()
                        },
                        indication = null
                    ) {
                        onEvent.invoke(metedatas, SquadItemEvent.Join)
                    }
                },
                text = stringResource(R.string.common_join),
                style = BodyTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(16).withColor(getColors().accent)
            )
        }

        SquadRegistrationType.Joined -> {
            Text(
                // Clickable without a ripple indication
                modifier = modifier.composed {
                    clickable(
                        interactionSource = androidx.compose.runtime.remember {
                            MutableInteractionSource()
                        },
                        indication = null
                    ) {
                        onEvent.invoke(metedatas, SquadItemEvent.GoToDetails)
                    }
                },
                text = stringResource(R.string.common_joined),
                style = BodyTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(16).withColor(getColors().accent)
            )
        }

        SquadRegistrationType.Ban -> {
            Text(
                modifier = modifier,
                text = stringResource(R.string.common_banned),
                style = BodyTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(16).withColor(getColors().accent)
            )
        }

        else -> {}
    }
}

/**
 * When isLoading is true, each visible element gets the placeholder modifier. The title and
 * description are passed through placeholderText, so the layout keeps its shape while data is
 * missing.
 */
@Composable
internal fun SquadDefaultBody(
    modifier: Modifier = Modifier,
    title: String,
    footerItem: SquadFooterItem,
    badge: Boolean = false,
    isLoading: Boolean = false
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = androidx.compose.ui.Modifier
                    .placeholder(isLoading).weight(1f, fill = false),
                text = placeholderText(10, title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TitleTextStyle.withColor(getColors().textPrimary)
            )

            // The influencer icon is added only when badge is true, after a 4 dp gap. It has no
            // content description, so screen readers skip it.
            if (badge) {
                SpacerHeight(height = 4.dp)
                Icon(
                    painter = painterResource(R.drawable.ic_influencer),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = getColors().accent
                )
            }
        }

        // The footer is either a small icon followed by a description, or an avatar stack. Any
        // other SquadFooterItem leaves the body with just the title row.
        when (footerItem) {
            is SquadFooterItem.Descritpion -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_branodor_mini),
                        contentDescription = null,
                        modifier = androidx.compose.ui.Modifier
                            .size(12.dp).placeholder(isLoading)
                    )
                    SpacerHeight(height = 4.dp)
                    Text(
                        text = placeholderText(15, footerItem.description),
                        modifier = androidx.compose.ui.Modifier
                            .placeholder(isLoading),
                        style = BodyTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(12)
                            .withColor(getColors().textSecondary)
                    )
                }
            }

            is SquadFooterItem.Avatars -> {
                // The urls and totalPlayers values are passed to AvatarStack unchanged, and
                // isLoading is forwarded so it can draw its own loading state.
                AvatarStack(
                    modifier = Modifier,
                    avatarModifier = Modifier.height(24.dp),
                    avatars = footerItem.urls,
                    isLoading = isLoading,
                    totalPlayers = footerItem.totalPlayers
                )
            }

            else -> {}
        }
    }
}


/**
 * Builds a loading-state item. publicId is the index as text, so index 3 gives "3" and
 * placeholders in one list get distinct ids. Every other text field is blank, the footer holds
 * five blank avatar entries with a null total, and isLoading is true so the body draws
 * placeholders.
 */
fun squadItemUiStatePlaceholder(index: Int): SquadItemUiState {
    return SquadItemUiState(
        publicId = "$index",
        avatar = SquadAvatarModel(
            id = "",
            url = "",
            gradientStart = "",
            gradientEnd = "",
        ),
        name = "",
        hasBadge = false,
        endContent = null,
        footerItem = SquadFooterItem.Avatars(List(5) { "" }, null),
        isLoading = true
    )
}
