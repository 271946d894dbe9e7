/*
 * Holds the state of a suspended ShopViewModel.refreshShop call: viewModel, two saved-state slots
 * and step stay available across suspension. Resuming stores the result, ORs Int.MIN_VALUE into
 * label and hands this same object back to refreshShop.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshShopContinuation(
    shopViewModel: ShopViewModel,
    continuation: Continuation<RefreshShopContinuation>
) : ContinuationImpl(continuation as? Continuation<Any?>) {

    var viewModel: ShopViewModel? = null
    var savedState: Any? = null
    var savedState2: Any? = null
    var step: Int = 0
    var result: Any? = null
    val shopViewModel: ShopViewModel = shopViewModel
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ShopViewModel.refreshShop(shopViewModel, this)
    }
}
