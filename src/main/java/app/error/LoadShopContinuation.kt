/*
 * Keeps the state of a suspended ShopViewModel.loadShop call. When resumed, invokeSuspend saves
 * the result, sets the sign bit of label while leaving its low bits as they were, and calls
 * loadShop again with this continuation.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadShopContinuation(
    shopViewModel: ShopViewModel,
    continuation: Continuation<LoadShopContinuation>
) : ContinuationImpl(continuation as? Continuation<Any?>) {

    var currentViewModel: ShopViewModel? = null
    var savedState: Any? = null
    var result: Any? = null
    var label: Int = 0
    val shopViewModel: ShopViewModel = shopViewModel

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ShopViewModel.loadShop(shopViewModel, this)
    }
}
