/*
 * Parses hand-written FetchDotDataQuery responses with the DateTime adapter registered, to pin
 * which fields and list elements the adapters accept as null, then composes parsed data back out.
 * The first test covers a null list, a null element kept inside a list, an enum read by name and a
 * missing required list. The second writes through a MapJsonWriter and inspects the written tree.
 */
package app.graphql

import app.inputs.DateTimeScalar
import app.inputs.SectionType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.LocalDateTime
import scalars.DateScalarAdapters

/** The shop's dot data as its operation's adapters read it: which lists and elements may be null. */
class FetchDotDataQueryTest {
    private val scalars = CustomScalarAdapters.Builder()
        .add(DateTimeScalar.dateTimeScalar, DateScalarAdapters.dateTimeAdapter)
        .build()

    @Test
    fun nullBoxesStayInTheListTheCollectionsAreRequiredAndTheirStartIsADateTime() {
        // allAvailableBoxes starts with a null element before a full box; the parsed list keeps
        // both, in order.
        val json = """{"data":{"dailyShopItems":null,"allAvailableBoxes":[null,""" +
            """{"id":"b1","type":"bag","positionOrder":2,"updatedItemsAt":null}],""" +
            """"assetAvatar2dCollections":[{"id":"k1","startDatetime":"2026-01-02T10:00:00.000Z"}]}}"""
        val data = FetchDotDataQuery().parseJsonResponse(json, scalars).dataAssertNoErrors
        assertNull(data.dailyShopItems)
        // "bag" reads as SectionType.bag, positionOrder as 2, and the null updatedItemsAt stays
        // null.
        assertEquals(listOf(null, FetchDotDataQuery.AllAvailableBox("b1", SectionType.bag, 2, null)), data.allAvailableBoxes)
        assertEquals(LocalDateTime.of(2026, 1, 2, 10, 0), data.assetAvatar2dCollections.single()!!.startDatetime!!.raw)

        // assetAvatar2dCollections is required: its !! throws when the server leaves it out.
        assertThrows(NullPointerException::class.java) {
            FetchDotDataQuery().parseJsonResponse("""{"data":{"dailyShopItems":[{"id":7}]}}""", scalars)
        }
    }

    @Test
    fun aCollectionWithAStartIsWrittenBackAsItWasRead() {
        val json = """{"data":{"dailyShopItems":null,"allAvailableBoxes":null,""" +
            """"assetAvatar2dCollections":[{"id":"k1","startDatetime":"2026-01-02T10:00:00.000Z"}]}}"""
        val data = FetchDotDataQuery().parseJsonResponse(json, scalars).dataAssertNoErrors
        // MapJsonWriter builds nested maps and lists instead of text, so the written collection
        // can be reached by key from root(), whose "data" entry holds the fields.
        val writer = MapJsonWriter()
        FetchDotDataQuery().composeJsonResponse(writer, data, scalars)
        val written = ((writer.root() as Map<*, *>)["data"] as Map<*, *>)["assetAvatar2dCollections"] as List<*>
        // The date comes back in the same millisecond, Z-suffixed form it was read in, so the
        // adapter round-trips this value unchanged.
        assertEquals(mapOf("id" to "k1", "startDatetime" to "2026-01-02T10:00:00.000Z"), written.single())
    }
}
