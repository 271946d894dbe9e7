/*
 * Serves as the error callback for an offerings request: it logs the SDK message, then resumes the
 * waiting coroutine with an IllegalStateException carrying that message.
 */
package app.billing

import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import app.log.AppLog

class OfferingsErrorHandler(
    private val continuation: Continuation<Unit>
) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        AppLog.e(error.message)
        continuation.resumeWithException(IllegalStateException(error.message))
    }
}
