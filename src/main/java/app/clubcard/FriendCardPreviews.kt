/*
 * Declares stateless Compose previews that render the club card widgets and two icons with fixed
 * sample data for inspection in the IDE. Neighbouring card previews change only a few arguments
 * (name type, status, held ids, reference id, ranking variant), so comparing them shows the effect
 * of each.
 */
package app.clubcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.profile2.ClubCardData.ClubCardPlaceholder
import app.profile2.ClubCardData.ProfileLinkEvent
import app.profile2.ImageSource
import app.profile2.ProfileHeaderSummaryUi
import app.profile2.Rankings
import app.profile.usertext.UserNameTextType

@Preview
@Composable
fun SpacerPreview() {
    // A fixed 100dp square gives the button a known size in the preview frame.
    ClubIconButton(modifier = Modifier.size(100.dp))
}

@Preview
@Composable
fun SettingsIconPreview() {
    // A null contentDescription marks the image as decorative for accessibility services.
    Image(
        painter = painterResource(R.drawable.ic_settings),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
    )
}

@Preview
@Composable
fun FriendCardBasicPreview() {
    // The 390dp width is shared by every card preview, and the trailing empty lambda is a no-op.
    ClubMemberCard(
        modifier = Modifier.width(390.dp),
        uid = "",
        uname = "Tilou",
        userTypeOverride = UserNameTextType.BASIC,
        status = null,
        eventLink = ClubCardPlaceholder(ProfileLinkEvent("Add as friend")),
        heldIds = emptyList(),
        postRanking = Rankings.ProgressRanking(0.67f, 8, 50),
        profileReferenceId = "",
    ) {}
}

@Preview
@Composable
fun FriendCardTaggedPreview() {
    // Same as the basic preview except for two held ids and a non-empty reference id, which show
    // how the card renders with those set.
    ClubMemberCard(
        modifier = Modifier.width(390.dp),
        uid = "",
        uname = "Tilou",
        userTypeOverride = UserNameTextType.BASIC,
        status = null,
        eventLink = ClubCardPlaceholder(ProfileLinkEvent("Add as friend")),
        heldIds = listOf("", ""),
        postRanking = Rankings.ProgressRanking(0.67f, 8, 50),
        profileReferenceId = "#12",
    ) {}
}

@Preview
@Composable
fun FriendCardClubPreview() {
    // Switches from ClubMemberCard to ClubRankingCard, which takes a pointsOverride ranking
    // instead of postRanking; here the name type is CLUB and a SimpleRanking is supplied.
    ClubRankingCard(
        modifier = Modifier.width(390.dp),
        uid = "",
        uname = "Tilou",
        userTypeOverride = UserNameTextType.CLUB,
        status = null,
        eventLink = ClubCardPlaceholder(ProfileLinkEvent("Add as friend")),
        heldIds = emptyList(),
        pointsOverride = Rankings.SimpleRanking(8, 1256),
        profileReferenceId = "#12",
    ) {}
}

@Preview
@Composable
fun FriendCardCoinsPreview() {
    // Exercises the DivisionRanking variant, which wraps a header summary with an icon image, and
    // also sets a non-null status string.
    ClubRankingCard(
        modifier = Modifier.width(390.dp),
        uid = "",
        uname = "Tilou",
        userTypeOverride = UserNameTextType.BASIC,
        status = "Bibi (SoccerFan)",
        eventLink = ClubCardPlaceholder(ProfileLinkEvent("Add as friend")),
        heldIds = emptyList(),
        pointsOverride = Rankings.DivisionRanking(
            ProfileHeaderSummaryUi(
                image = ImageSource.Icon(R.drawable.ic_coins_border),
                title = "kde",
                content = "",
            ),
        ),
        profileReferenceId = "",
    ) {}
}

@Preview
@Composable
fun FriendCardTelsaToPreview() {
    // Uses the SUPER_PASS name type with a status and a SimpleRanking.
    ClubRankingCard(
        modifier = Modifier.width(390.dp),
        uid = "",
        uname = "Tilou",
        userTypeOverride = UserNameTextType.SUPER_PASS,
        status = "Bibi (SoccerFan)",
        eventLink = ClubCardPlaceholder(ProfileLinkEvent("Add as friend")),
        heldIds = emptyList(),
        pointsOverride = Rankings.SimpleRanking(8, 1256),
        profileReferenceId = "",
    ) {}
}

@Preview
@Composable
fun FriendCardTelsaToTaggedPreview() {
    // Identical to the previous preview except that heldIds has two entries.
    ClubRankingCard(
        modifier = Modifier.width(390.dp),
        uid = "",
        uname = "Tilou",
        userTypeOverride = UserNameTextType.SUPER_PASS,
        status = "Bibi (SoccerFan)",
        eventLink = ClubCardPlaceholder(ProfileLinkEvent("Add as friend")),
        heldIds = listOf("", ""),
        pointsOverride = Rankings.SimpleRanking(8, 1256),
        profileReferenceId = "",
    ) {}
}
