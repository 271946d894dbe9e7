package app.paywall

import app.season.ui.RewardSummaryUi

// Maps an item index to the content type of the item at that index.
class PlanKeyLambda(contentType: PlanKeyNoOpLambda, val plans: List<RewardSummaryUi>) : (Int) -> Any? {
    val contentType: (Any?) -> Any? = contentType

    /**
     * Passes plans[p1] to contentType. An index out of range throws.
     */
    override fun invoke(p1: Int): Any? {
        return contentType(plans[p1])
    }
}
