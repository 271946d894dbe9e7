/*
 * Shows the reward panel for a shop card. An epic reward gets a headline plus stock and serial
 * info. A team reward gets a headline plus a level row whose bar animates from the previous to the
 * current card count. ShopCardsContent picks the branch by reward subtype, and CardProgress builds
 * the TeamCardUserInfoUiState that UserInfoContent draws, which a delayed effect then updates.
 */
package app.teamcard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.ui.CardProgressUiState
import app.card2.BetStatus as CardProgressType
import app.card2.RewardItem
import com.selmenix.squad.R
import kotlinx.coroutines.delay
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle

@Composable
fun ShopCardsContent(modifier: Modifier, state: RewardItem.IconReward) {
    when (state) {
        is RewardItem.IconReward.Epic -> {
            UnlockedCardsMessage(modifier, state)
        }

        is RewardItem.IconReward.Team -> {
            CardProgress(modifier, state)
        }
    }
}

@Composable
fun UnlockedCardsMessage(modifier: Modifier, state: RewardItem.IconReward.Epic) {
    val unlockedText = stringResource(R.string.shop_cards_unlocked)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = unlockedText,
            style = textStyle(AppFontFamily, FontWeight.ExtraBold).copy(fontSize = 19.sp),
            color = LocalAppColors.current.white
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Stock remaining, total printed and serial number are passed in that order as the
        // positional fields of TeamEpicCardUserInfoUiState.
        EpicCardUserInfo(
            Modifier.height(58.dp),
            TeamEpicCardUserInfoUiState(state.stockRemaining, state.totalPrinted, state.serialNumber)
        )
    }
}

@Composable
fun CardProgress(modifier: Modifier, state: RewardItem.IconReward.Team) {
    // Cases are checked in order. Reaching the threshold wins, so current 12 against next 10 gives
    // the upgrade text even at level 1. Otherwise level 1 with a previous count of 0 gives the
    // unlocked text, and anything else shows the empty string resource.
    val unlockedText =
        if (state.currentUserQuantity >= state.quantityNextLevel)
            R.string.shop_cards_upgradeAvailable
        else {
            if (state.icon.level == 1 && state.previousUserQuantity == 0) {
                R.string.shop_cards_unlocked
            } else {
                R.string.empty_string
            }

        }

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(unlockedText),
            style = textStyle(AppFontFamily, FontWeight.ExtraBold).copy(fontSize = 19.sp),
            color = LocalAppColors.current.white
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Level 5 marks the bar as max and leaves nextLevel null, which the info row shows as the
        // maximum label. A null level gives nextLevel 1 and displays as level 0.
        val maxLevelNumber = 5
        val isMaxLevel = state.icon.level == maxLevelNumber
        val level = state.icon.level
        val nextLevel = if (isMaxLevel) {
            null
        } else {
            (state.icon.level ?: 0) + 1
        }

        // Built from the previous count, so the bar first shows the old value. Keyed on state,
        // so a new state rebuilds level, bonus, threshold and isMax as well.
        val progressState = remember(state) {
            // Pending while the previous count is below the threshold, Full otherwise, so previous
            // 3 of 10 starts Pending at 3.
            mutableStateOf(
                TeamCardUserInfoUiState(
                    progressState = CardProgressUiState(
                        cardCount = state.previousUserQuantity,
                        nextLevelCardCount = state.quantityNextLevel,
                        type = if (state.previousUserQuantity < state.quantityNextLevel) CardProgressType.Pending else CardProgressType.Full,
                        isMax = isMaxLevel
                    ),
                    level = level ?: 0,
                    bonus = state.icon.bonus ?: 0,
                    bonusNextLevel = state.bonusNextLevel ?: 0,
                    nextLevel = nextLevel
                )
            )
        }

        // Keyed on state, so a new reward cancels a pending delay and restarts the wait.
        LaunchedEffect(state) {
            // After 700 ms the progress moves from the previous to the current card count.
            delay(700)
            // Only the card count and type change. Threshold, max flag, level and bonuses are
            // copied from the first value, built from the same state. For example, current 12 of
            // 10 turns the bar Full at 12.
            progressState.value = progressState.value.let {
                val type: CardProgressType =
                    if (state.currentUserQuantity < state.quantityNextLevel) {
                        CardProgressType.Pending
                    } else {
                        CardProgressType.Full
                    }
                TeamCardUserInfoUiState(
                    progressState = CardProgressUiState(
                        cardCount = state.currentUserQuantity,
                        nextLevelCardCount = it.progressState.nextLevelCardCount,
                        type = type,
                        isMax = it.progressState.isMax
                    ),
                    level = it.level,
                    bonus = it.bonus,
                    bonusNextLevel = it.bonusNextLevel,
                    nextLevel = it.nextLevel
                )
            }
        }

        // Reading progressState.value here recomposes the row when the effect writes the new
        // value.
        UserInfoContent(Modifier
            .height(58.dp), progressState.value)
    }
}
