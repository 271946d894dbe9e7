/*
 * Immutable UI state for the ended-challenge sheet. Every field has a default, so a bare
 * constructor gives a loading state with a private emoji asset, three null podium slots and a
 * Create button.
 */
package app.challenge4

import app.graphics.paint.Color2
import app.graphics.paint.defaultColor
import app.leaderboard.ui.PodiumState
import telnovan.DranoVioLogo

data class ChallengeEndedSheetUiState(
    val isLoading: Boolean = true,
    val title: String = "Nom du challenge",
    val challengeAsset: ChallengeAsset = ChallengeAsset.Private(
        logo = DranoVioLogo.Emoji(
            backgroundColor = "#FFE000",
            emoji = "\uD83C\uDF40",
        )
    ),
    val tintColor: Color2 = Color2.defaultColor,
    val currentUserInfos: DranoVioDetailEndedUserInfos = DranoVioDetailEndedUserInfos(),
    val podium: PodiumState = PodiumState(null, null, null),
    val buttonType: ChallengeEndedSheetButtonType = ChallengeEndedSheetButtonType.Create,
)
