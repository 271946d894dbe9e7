/*
 * Runs a box purchase in two steps. confirmPurchase records the chosen box id and shows a
 * confirmation sheet whose button is enabled only when a level price is covered. purchaseBox later
 * looks the box up by id and checks a diamond price. It then either asks for the missing diamonds
 * or hides the sheet and buys. Success is published on purchaseEventFlow as a reward animation
 * event, and the selected id is cleared when purchaseBox finishes without a diamond shortfall.
 */
package app.branodor

import android.app.Activity
import com.evrobex.selmenix.shop.ui.ShopEvent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.purchase.BoxAction
import app.billing.PurchaseController
import app.billing.PurchaseStateHolder
import app.shopitem.ShopItem
import app.ui4.handleError
import rewards.Reward
import app.modal.BottomSheetController
import account.sync.UserSync
import app.box.events.DiamondsOrigin
import club.ClubSubscriptionManager
import app.rewards7.RewardsUiMapper

internal class BranodorShopPurchaseHandler(
    private val bottomSheetController: BottomSheetController,
    private val shopBranodorConfirmBottomSheetConverter: ShopBranodorBoxDependencies,
    private val boxesManager: PurchaseController,
    private val buyDiamondsManager: PurchaseStateHolder,
    private val userManager: UserSync,
    private val clubManager: ClubSubscriptionManager,
) {
    private val selectedBoxIdState = MutableStateFlow<String?>(null)
    /**
     * Same instance as selectedBoxIdState, so it shows the id set by confirmPurchase until
     * purchaseBox clears it.
     */
    val selectedBoxIdFlow: MutableStateFlow<String?> = selectedBoxIdState
    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the event,
     * and an event with no collector is lost.
     */
    private val purchaseEvents = MutableSharedFlow<ShopEvent>()
    val purchaseEventFlow = purchaseEvents.asSharedFlow()

    suspend fun confirmPurchase(box: ShopItem.AssetListItem, buyMinCount: Boolean) {
        selectedBoxIdState.value = box.id
        val state = ShopBranodorBoxUiStateMapper.toUiState(bundle = box, isLoading = false, isFirstPurchase = buyMinCount)
        // Only LevelAction prices are checked here; every other purchase type leaves the confirm
        // button enabled.
        val isEnough = when(val purchaseType = box.purchaseType) {
            is BoxAction.LevelAction -> {
                val levels = (shopBranodorConfirmBottomSheetConverter.userManager.getUser().bankroll)
                // clubAmount applies only when buyMinCount is set and clubAmount is non-null. For
                // example, clubAmount 5 and amount 10 require 5 coins.
                val levelsNumber = (if (buyMinCount) purchaseType.clubAmount else null) ?: purchaseType.amount
                levels >= levelsNumber
            }
            else -> true
        }

        val sheetState = ShopBranodorConfirmBottomSheetState(
            boxId = box.id,
            boxName = box.title,
            buttonEnable = isEnough,
            price = state.price,
            state = state,
        )
        bottomSheetController.showContent(ShopBranodorConfirmBottomSheet(sheetState))
    }

    suspend fun purchaseBox(activity: Activity, boxId: String) {
        // A null box list or an unknown id skips the purchase and only clears the selection.
        val box = boxesManager.boxes.value
            ?.filterIsInstance<ShopItem.AssetListItem>()
            ?.firstOrNull { it.id == boxId}
        if (box != null) {
            when(val purchaseType = box.purchaseType) {
                is BoxAction.CountAction -> {
                    val userDiamonds = userManager.getUser().diamonds
                    // Members pay clubAmount when it is set. For example, clubAmount 80, amount
                    // 100 and 50 diamonds give a shortfall of 30, which is published as a
                    // QuantifiedReward on buyDiamondsManager instead of buying.
                    val diamondsNumber = if (clubManager.isClubMember()) {
                         purchaseType.clubAmount ?: purchaseType.amount
                    } else {
                        purchaseType.amount
                    }
                    if (userDiamonds < diamondsNumber) {
                        val missingDiamonds = (if (clubManager.isClubMember()) {
                            purchaseType.clubAmount ?: purchaseType.amount
                        } else {
                            purchaseType.amount
                        }) - userManager.getUser().diamonds
                        buyDiamondsManager.mutableState.value = Reward.QuantifiedReward(DiamondsOrigin.BranodorBundle, missingDiamonds)
                        return
                    }
                }
                else -> {}
            }
            bottomSheetController.hideSheet()
            if(box.purchaseType is BoxAction.ProductAction) {
                delay(1.seconds)
            }
            val result = boxesManager.purchase(
                activity = activity,
                box = box,
                availableLoading = false)

            // Failures go to handleError, and no event is emitted for them.
            result.onSuccess {
                purchaseEvents.emit(
                    ShopEvent.OpenRewardAnimation(
                        rewards = RewardsUiMapper.buildRewardsState(box.title, it)
                    )
                )
            }.handleError()
        }
        selectedBoxIdState.value = null
    }
}
