/*
 * Reads purchased ids from the app's preferences DataStore. The companion key is shared with
 * AddPurchasedIdLambda, which writes the set. purchasedFlow exposes the set as a Flow that yields
 * an empty set, not null, for snapshots that lack the key.
 */
package app.billing

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.data.dataStore

class PurchaseStorage(context: Context) {

    companion object {
        /**
         * The name purchased_box is what the stored value is keyed by, so renaming it would hide
         * any previously saved ids.
         */
        val purchasedKey = stringSetPreferencesKey("purchased_box")
    }

    val dataStore = context.dataStore

    val purchasedFlow = PurchasedIdsFlow(dataStore.data)

    // Maps each preferences snapshot to the stored purchased ids, or an empty set when none are stored.
    class PurchasedIdsFlow(
        private val upstream: Flow<Preferences>
    ) : Flow<Set<String>> {
        override suspend fun collect(collector: FlowCollector<Set<String>>) {
            // Collection is cold: each collector subscribes to the upstream afresh, and each
            // preferences snapshot produces exactly one emission.
            upstream.collect(PurchasedIdsCollector(collector))
        }

        class PurchasedIdsCollector(
            private val downstream: FlowCollector<Set<String>>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val purchaseIds = value[PurchaseStorage.purchasedKey]
                if (purchaseIds == null) {
                    downstream.emit(emptySet())
                } else {
                    downstream.emit(purchaseIds)
                }
            }
        }
    }
}
