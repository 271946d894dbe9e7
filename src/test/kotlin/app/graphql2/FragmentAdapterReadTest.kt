/*
 * Reads hand-built JSON maps through adapters given a reader already inside the object, as when a
 * parent adapter hands it on. It checks that a fragment wrapper still sees fields that come after
 * __typename, and that a registered DateTime field comes back wrapped.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import i9.q_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import scalars.DateScalarAdapters

/** Fragment wrappers re-read their object after __typename; scalar fields go through the registered adapters. */
class FragmentAdapterReadTest {
    private val scalars = q_2(
        CustomScalarAdapters.Builder().add(DateTimeScalar.dateTimeScalar, DateScalarAdapters.dateTimeAdapter).build()
    )

    /**
     * beginObject is called here so each adapter starts inside the object rather than before it.
     */
    private fun objectReader(fields: Map<String, Any?>) = m9.g_2.of(MapJsonReader(fields)).apply { beginObject() }

    @Test
    fun wrapperRewindsSoTheFragmentKeepsTheFieldAfterTypename() {
        val team = AuthorWrapperAdapter.fromJson(
            objectReader(mapOf("__typename" to "Team", "id" to "t1", "name" to "Lions", "color" to "#ff0000")), scalars
        )
        // The map has no value for FeedTeamFrag's third field, so it is null; color, read after
        // name, is kept.
        assertEquals(FeedGameLightFrag.AwayTeam("Team", FeedTeamFrag("t1", "Lions", null, "#ff0000")), team)
    }

    @Test
    fun registeredDateTimeValueIsWrappedNotCast() {
        val me = ColorJoinedAtAdapter2.fromJson(objectReader(mapOf("color" to "red", "joinedAt" to "2024-05-01T10:00:00Z")), scalars)
        // The 10:00Z instant is moved to the machine's zone before dropping the offset, so the
        // expectation holds whatever the default zone is.
        val expected = OffsetDateTime.parse("2024-05-01T10:00:00Z").atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        assertEquals(expected, me.joinedAt.raw)
    }
}
