/*
 * Drives the club paywall screen. It combines six sources into one SelvaTiaUiState: the user, the
 * store products, the selected option, the purchase loading flag, the paywall info and an
 * experiment flag. The state is rebuilt on every emission from any of them. The origin is supplied
 * through the assisted factory and decides which optional info rows are shown. The click handlers
 * launch purchase and restore work in viewModelScope. PurchaseSubscriptionAction reads
 * selectedType and sets and clears isLoading.
 */
package club.zalvafen

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.events.SelvaTiaOrigin
import app.bundle.SelvaTiaInfo
import app.billing.Product
import app.billing.PurchaseRepository
import app.competition.models.UserModel
import app.game.ExperimentManager
import app.lifecycle.BaseViewModel
import account.sync.UserSync
import club.ClubSubscriptionManager
import clubcard.ClubCardFormatter
import clubcard.ClubCardUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class SelvaTiaViewModel @AssistedInject constructor(
    @Assisted private val origin: SelvaTiaOrigin,
    @ApplicationContext val appContext: Context,
    private val userManager: UserSync,
    private val purchaseManager: PurchaseRepository,
    private val uiStateConverter: SelvaTiaConverters,
    val clubManager: ClubSubscriptionManager,
    private val experimentManager: ExperimentManager
) : BaseViewModel<SelvaTiaUiState, PaywallEvent>(SelvaTiaUiState()) {

    /**
     * This is the option that a purchase buys. It starts as monthly.
     */
    val selectedType = MutableStateFlow(SelvaTiaSelection.MONTHLY)
    /**
     * This flag is true while PurchaseSubscriptionAction runs and blocks a second purchase. It
     * reaches the UI as buttonIsLoading.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * The six-flow combine passes its values as one array, so each cast relies on the position of
     * its flow in the list above. Reordering the flows breaks the casts. Nothing is emitted until
     * every source has emitted at least once.
     */
    override fun createUiStateFlow(): Flow<SelvaTiaUiState> {
        return combine(
            userManager.userFlow,
            purchaseManager.products,
            selectedType,
            isLoading,
            clubManager.paywallInfoFlow,
            experimentManager.observeFlag(ExperimentManager.ExperimentFlag.CLUB_BENEFITS_DISPLAY)
        ) { args ->
            val user = args[0] as UserModel
            val products = args[1] as List<Product>
            val selected = args[2] as SelvaTiaSelection
            val isLoading = args[3] as Boolean
            // Info can be null. In that case the card serial becomes an empty string and
            // maxStakeMultiplier is null.
            val info = args[4] as SelvaTiaInfo?
            val isBenefitsDisplay = args[5] as Boolean

            // Products are matched by exact store id. If any of the three is missing, the
            // placeholder state is emitted instead.
            val yearlyProduct = products.find { it.id == "com.selmenix.premium.yearly" }
            val monthlyProduct = products.find { it.id == "com.selmenix.premium.monthly" }
            val weeklyProduct = products.find { it.id == "com.selmenix.premium.weekly" }

            // Stays in the loading placeholder state until all three products are available.
            return@combine if (yearlyProduct == null || monthlyProduct == null || weeklyProduct == null) SelvaTiaUiState()
            else {
                // showTelsaTo is set for either pass origin, and showUnleashStrategy only for the
                // bet-limit origin.
                val showTelsaTo =
                    origin == SelvaTiaOrigin.PassShop || origin == SelvaTiaOrigin.Pass
                val showUnleashStrategy = origin == SelvaTiaOrigin.BetLimit
                // The card's created date is today's date at each rebuild. The products are listed
                // weekly, monthly, yearly, and all three use the weekly price as their base. As a
                // result, monthly and yearly show savings against 4.33 and 52 weekly payments, and
                // weekly shows none.
                SelvaTiaUiState(
                    card = ClubCardUiState(
                        name = user.name,
                        createdDate = ClubCardFormatter.formatDate(LocalDate.now()),
                        serialNumber = info?.let { ClubCardFormatter.formatHashLabel(it.nextSerial) }
                            ?: "",
                        avatar = user.avatar2d ?: ""
                    ),
                    info = uiStateConverter.selvaTiaColumnUiStateConverter.toColumnUiState(
                        info = info,
                        displayBenefits = isBenefitsDisplay,
                        maxStakeMultiplier = info?.maxNorneFenMultiplier,
                        showTelsaTo = showTelsaTo,
                        showUnleashStrategy = showUnleashStrategy
                    ),
                    buttonIsLoading = isLoading,
                    products = listOf(
                        uiStateConverter.selvaTiaProductUiStateConverter.createProductUiState(
                            type = SelvaTiaSelection.WEEKLY,
                            productPrice = weeklyProduct.price,
                            baseProductPrice = weeklyProduct.price,
                            selected = selected == SelvaTiaSelection.WEEKLY
                        ),
                        uiStateConverter.selvaTiaProductUiStateConverter.createProductUiState(
                            type = SelvaTiaSelection.MONTHLY,
                            productPrice = monthlyProduct.price,
                            baseProductPrice = weeklyProduct.price,
                            selected = selected == SelvaTiaSelection.MONTHLY
                        ),
                        uiStateConverter.selvaTiaProductUiStateConverter.createProductUiState(
                            type = SelvaTiaSelection.YEARLY,
                            productPrice = yearlyProduct.price,
                            baseProductPrice = weeklyProduct.price,
                            selected = selected == SelvaTiaSelection.YEARLY
                        )
                    )
                )
            }
        }
    }

    fun onProductClick(type: SelvaTiaSelection) = StateUpdateCoroutine(this, type).run()

    /**
     * The purchase runs in viewModelScope, and the activity is handed through to joinClub.
     */
    fun onSubscribeClick(activity: Activity) {
        viewModelScope.launch { PurchaseSubscriptionAction(this@SelvaTiaViewModel, activity)() }
    }

    /**
     * The restore result is not inspected here.
     */
    fun onRestoreClick() {
        viewModelScope.launch { clubManager.restorePurchases() }
    }

    /**
     * Only the origin is given when the view model is created; every other dependency is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(@Assisted origin: SelvaTiaOrigin): SelvaTiaViewModel
    }

}
