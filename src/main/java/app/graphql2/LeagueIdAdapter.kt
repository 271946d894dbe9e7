/*
 * Reads an object carrying an id into a SquadCategory.League, and writes a League back out as an
 * "id" field.
 */
package app.graphql2

object LeagueIdAdapter : i9.b_2<Any> {
    val RESPONSE_NAMES = listOf("id")

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): Any {
        var id: String? = null
        while (true) {
            if (reader.G0(RESPONSE_NAMES) == 0) {
                id = i9.d_2.a.b(reader, customScalarAdapters)
            } else {
                break
            }
        }
        return SquadCategory.League(id!!)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: Any,
    ) {
        // value is typed Any, so this cast throws ClassCastException for anything that is not a
        // SquadCategory.League; after it, value.id is reachable by smart cast.
        value as SquadCategory.League

        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
    }
}
