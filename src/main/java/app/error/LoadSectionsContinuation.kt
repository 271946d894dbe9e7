/*
 * Carries the suspended state of a ShopViewModel.loadSections call, with fields kept across
 * suspension and label marking where to resume. On resumption invokeSuspend stores the incoming
 * result, ORs the sign bit into label without touching its lower bits, and re-enters loadSections
 * with this object.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadSectionsContinuation(
    shopViewModel: ShopViewModel,
    continuation: Continuation<LoadSectionsContinuation>
) : ContinuationImpl(continuation as? Continuation<Any?>) {

    var viewModel: ShopViewModel? = null
    var savedState: Any? = null
    var savedState2: Any? = null
    var cards: List<*>? = null
    var result: Any? = null
    val shopViewModel: ShopViewModel = shopViewModel
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ShopViewModel.loadSections(shopViewModel, null, this)
    }
}
