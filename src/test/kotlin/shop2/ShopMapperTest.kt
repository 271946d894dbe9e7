/*
 * Checks how the shop query's card packs become offers: each pack's price currency, which packs
 * are dropped, and whether the new-packs dot turns on. Each test builds query packs with the
 * helper, passes them with the preferences and a BoolHolder to filterUnseenPacks, and then reads
 * the offers and the holder's flow.
 */
package shop2

import android.content.Context
import api.FlowCancelledException
import app.graphql.FetchShopDatasQuery
import app.shop.packs.Currency
import app.shop.packs.PackOffer
import app.state.BoolHolder
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shop's card packs as the mapper builds them from the shop query: price choice, dropped packs and the new-packs dot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopMapperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The preferences sit on the Robolectric application context, so a test can write the
     * seen-pack set before the call.
     */
    private val prefs = SharedPrefs(context, Json)

    /**
     * Each level in levels becomes one query Item; the other constructor fields are fixed.
     */
    private fun pack(id: String, diamonds: Int?, coins: Int?, name: String? = "Pack $id", levels: List<Int> = emptyList()) =
        FetchShopDatasQuery.CardPack(id, diamonds, coins, 0, null, name, null, null, levels.map { FetchShopDatasQuery.Item(it) }, null)

    @Test
    fun packsArePricedInDiamondsFirstThenCoinsAndDroppedWithoutAPrice() = runBlocking {
        val dot = BoolHolder()
        // "a" has diamonds, so it is priced in diamonds. "b" has 0 diamonds, so it falls back to
        // 50 coins. "c" has neither price and is dropped, and so is the null entry, which leaves
        // two offers.
        val packs = filterUnseenPacks(
            listOf(pack("a", 10, 50, levels = listOf(1, 4)), pack("b", 0, 50), pack("c", null, 0), null), prefs, dot, h90.h_2.c
        )
        assertEquals(listOf(PackOffer(10, null, Currency.DIAMONDS), PackOffer(50, null, Currency.COINS)), packs.map { it.priceId })
        // isPandga is true only for "a", the one pack given levels.
        assertEquals(listOf(true, false), packs.map { it.isPandga })
        // A pack with a null name makes the whole call throw rather than be skipped.
        assertThrows(FlowCancelledException::class.java) {
            runBlocking { filterUnseenPacks(listOf(pack("d", 10, null, name = null)), prefs, dot, h90.h_2.c) }
        }
        // None of the packs above was marked as seen, so the dot is on.
        assertTrue(dot.flow.value)
    }

    @Test
    fun theDotStaysOffWhenEveryPackWasSeen() = runBlocking {
        // commit writes synchronously, so "a" is recorded as seen before the mapper reads the set.
        prefs.prefs.edit().putStringSet("SHOP_CARD_PACKS", setOf("a")).commit()
        val dot = BoolHolder()
        // Starting the dot at true shows that the call itself turns it off.
        dot.source.value = true
        filterUnseenPacks(listOf(pack("a", 10, null)), prefs, dot, h90.h_2.c)
        assertFalse(dot.flow.value)
    }
}
