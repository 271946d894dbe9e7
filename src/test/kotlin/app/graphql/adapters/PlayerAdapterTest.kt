package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import i9.q_2
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The sender of a friend request as the friend-request page reads it: a player without avatar is kept, one without name is refused. */
class PlayerAdapterTest {
    private val scalars = q_2(CustomScalarAdapters.Empty)

    private fun sender(vararg fields: Pair<String, Any?>) =
        PlayerAdapter.fromJson(m9.g_2.of(MapJsonReader(mapOf(*fields))).apply { beginObject() }, scalars)

    @Test
    fun theAvatarMayBeNullButTheNameIsRequired() {
        val squads = "squads" to emptyList<Any>()
        val friends = "friends" to emptyList<Any>()
        assertNull(sender("publicId" to "u2", "name" to "Bo", "avatar2d" to null, squads, friends).avatar2d)
        assertThrows(NullPointerException::class.java) { sender("publicId" to "u2", "avatar2d" to "a.png", squads, friends) }
    }
}
