/*
 * Drives the card details screen for one team card: it builds UI state from the card item and the
 * current user's bankroll, and upgrades the card on request. Construction launches the first state
 * build on a background dispatcher and logs an analytics event. upgradeCard marks the button
 * pending, calls the remote data source, reloads badges, re-reads the card from the user's new
 * cards and rebuilds state, then clears the pending flag. currentCard holds the latest card, so
 * later upgrade checks use the upgraded level's cost.
 */
package app.carddetail

import android.content.Context
import androidx.lifecycle.viewModelScope
import account.sync.UserDataRepository
import account.sync.UserSync
import app.card.ui.CardRemoteDataSource
import app.cards3.CardSize
import app.cards3.toCardUi
import carddetails.CardDetailsInfoUiState
import carddetails.CardLevelUpButtonUi
import app.logging.Analytics
import app.logging.reportThrowable
import app.model.card.CardItem
import app.theme.SelmenixColors
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color

class CardDetailsViewModel @AssistedInject constructor(
    @ApplicationContext internal val appContext: Context,
    private val userManager: UserSync,
    private val cardApiClient: CardRemoteDataSource,
    @Assisted private val argument: CardItem.Team,
    private val userUpdater: UserDataRepository,
) : ViewModelBase<CardDetailsUiState, CardDetailsEffect>(CardDetailsUiState()) {

    /**
     * Fixed from the argument; used both for the API call and to find the refreshed card among the
     * user's new cards after an upgrade.
     */
    private val cardId: String = argument.card.id

    /**
     * Replaced after each successful upgrade whose card is found, so the coin check in upgradeCard
     * compares against the new level's cost.
     */
    private var currentCard: CardItem.Team = argument

    init {
        viewModelScope.launch(Dispatchers.Default) {
            updateUiState {
                buildUiState(argument)
            }
        }
        // True only when the user holds enough copies and coins for the next level; this feeds
        // analytics only and does not apply the level 0 lock that getButtonState checks.
        val upgradable = argument.userQuantity >= argument.cardsQuantityNextLevel &&
                userManager.getUser().bankroll >= argument.coinsNextLevel
        Analytics.Tracker.logEvent(
            eventName = "open card detail page",
            eventProperties = mapOf(
                "card id" to argument.card.id,
                "can upgrade" to upgradable,
                "level" to argument.userLevel,
                "nb cards to burn" to argument.userQuantity
            )
        )
    }

    /**
     * The flag is stored as isPending on the button state; upgradeCard passes true before the
     * request and false once it ends.
     */
    internal fun CardDetailsUiState.withButtonEnabled(enabled: Boolean) = copy(
        buttonState = buttonState.copy(isPending = enabled)
    )

    internal fun buildUiState(argument: CardItem.Team): CardDetailsUiState {
        val cardUiState = argument.toCardUi(CardSize.BIG)
        val buttonState = getButtonState(argument)
        // The button is visible only when the card has a next boost, whatever its state.
        val upgradable =  argument.card.nextBoost != null

        // Enable and the disabled states share the coin text and icon and differ only in
        // background; Lock shows the unlock text in warm grey without setting an icon.
        val button = when (buttonState) {
            ButtonState.Enable -> CardLevelUpButtonUi(
                isVisible = upgradable,
                background = Brush.horizontalGradient(listOf(Color(4287579610L), Color(4285212902L))),
                text = appContext.getString(R.string.profile_room_card_enhance, argument.coinsNextLevel),
                textColor = Color.White,
                icon = R.drawable.ic_coin_medium
            )
            ButtonState.Lock -> {
                CardLevelUpButtonUi(
                    isVisible = upgradable,
                    background = Brush.horizontalGradient(listOf(Color(4287579610L), Color(4285212902L))),
                    text = appContext.getString(R.string.profile_room_card_unlock),
                    textColor = SelmenixColors().warmGrey
                )
            }
            else -> {
                CardLevelUpButtonUi(
                    isVisible = upgradable,
                    background = SolidColor(Color(4282789977L)),
                    text = appContext.getString(R.string.profile_room_card_enhance, argument.coinsNextLevel),
                    textColor = Color.White,
                    icon = R.drawable.ic_coin_medium
                )
            }
        }
        // Boosts are fractions shown as truncated whole percentages, e.g. a bonus of 0.155 gives
        // 15; nextBoost stays null when the card has no next boost.
        val infoUiState = CardDetailsInfoUiState(
            currentBoost = (argument.bonus * 100).toInt(),
            currentLevel = argument.userLevel,
            nextLevel = argument.userLevel + 1,
            nextBoost = argument.card.nextBoost?.let { (it * 100).toInt() }
        )

        return CardDetailsUiState(
            cardUiState = cardUiState,
            buttonState = button,
            infoUiState = infoUiState
        )
    }

    /**
     * Checks run in order: level 0 locks; then missing copies outrank missing coins, so a user
     * short of both gets DisableCard. For example 3 of 5 copies gives DisableCard, while 5 of 5
     * copies with 100 coins against 200 needed gives DisableCoins; otherwise Enable.
     */
    internal fun getButtonState(argument: CardItem.Team): ButtonState {
        return when {
            argument.userLevel == 0 -> ButtonState.Lock
            userManager.getUser().bankroll < argument.coinsNextLevel
                    || argument.userQuantity < argument.cardsQuantityNextLevel -> {
                when {
                    argument.userQuantity < argument.cardsQuantityNextLevel -> {
                        ButtonState.DisableCard
                    }
                    else -> {
                        ButtonState.DisableCoins
                    }
                }
            }
            else -> ButtonState.Enable

        }
    }

    /**
     * Reads the user's card list afresh each call and returns null when the card is not among
     * newCards, in which case upgradeCard keeps the old state and currentCard.
     */
    internal fun findCardToUpgrade(): CardItem.Team? =
        userManager
            .getUser()
            .newCards
            .firstOrNull { it.card.id == cardId }
            ?.asCardInfo()

    suspend fun upgradeCard() {
        val user = userManager.getUser()
        // Returns without touching state when the cost exceeds the bankroll; an exactly equal
        // bankroll may proceed.
        if (currentCard.coinsNextLevel > user.bankroll) return
        updateUiState {
            withButtonEnabled(enabled = true)
        }
        // Errors from the API call are captured instead of thrown, so a failed request still
        // reaches the error report and the pending reset below.
        val result = runCatching {
            cardApiClient.redeemCode(cardId = cardId)
        }
        if (result.isSuccess) {
            userUpdater.loadBadges()
            findCardToUpgrade()?.let { card ->
                currentCard = card
                updateUiState {
                    buildUiState(card)
                }
                Analytics.Tracker.logEvent(
                    eventName = "upgrade card",
                    eventProperties = mapOf(
                        "card id " to card.card.id,
                        "new level" to card.userLevel
                    )
                )
            }
            // The level-up animation is sent after any successful call, even when the refreshed
            // card could not be found.
            sendUiEffect(CardDetailsEffect.AnimLevelUp)
        }
        result.exceptionOrNull()?.let {
            // Wraps the cause so reports name the upgrade failure with the original error
            // attached.
            reportThrowable(UpgradeCardException(it))
        }
        updateUiState {
            withButtonEnabled(enabled = false)
        }
    }

    /**
     * Lets callers supply the card at creation while dependency injection provides the other
     * constructor parameters.
     */
    @AssistedFactory
    interface Factory {

        fun create(argument: CardItem.Team): CardDetailsViewModel
    }
}
