package app.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import cardpack.CardPackPreference
import org.threeten.bp.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the app keeps in its preferences store: card pack purchases per period and the day the club paywall was shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun purchasesAreCountedPerPackAndPeriod() = runBlocking {
        val store = PreferencesStore(context, Json)
        store.saveCardPackPurchase("pack", "2024-06-01")
        store.saveCardPackPurchase("pack", "2024-06-01")
        store.saveCardPackPurchase("pack", "2024-06-08")
        assertEquals(
            setOf(CardPackPreference("pack", "2024-06-01", 2), CardPackPreference("pack", "2024-06-08", 1)),
            store.purchasedPacksFlow.first(),
        )
    }

    @Test
    fun theDayThePaywallWasShownIsKept() = runBlocking {
        val store = PreferencesStore(context, Json)
        // One DataStore a process: the Compose main screen's tests have shown the paywall before. A new install's store.
        context.dataStore.edit { it.remove(PreferencesStore.selvaTiaHomeSeenKey) }
        assertNull(store.selvaTiaDateSeen.first())
        store.clearSelvaTia()
        assertEquals(LocalDate.now(), store.selvaTiaDateSeen.first())
    }
}
