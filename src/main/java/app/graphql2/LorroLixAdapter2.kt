package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.OnLeaderboardAdapter as OnLeaderboardAdapter2

object LorroLixAdapter2 {

    private val FIELD_NAMES = listOf(
        "id",
        "content",
        "stats",
        "lorroLix",
    )

    /**
     * id, content and stats are required and throw at !! if missing. lorroLix may be absent or
     * null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshFeedFrag {
        var id: String? = null
        var content: RefreshFeedFrag.Content? = null
        var stats: RefreshFeedFrag.Stats? = null
        var lorroLix: RefreshFeedFrag.LorroLix? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // content and stats are read as non-null objects. Only lorroLix is wrapped in
                // nullable.
                1 -> content = Adapters.obj(LeagueWrapperAdapter, true).fromJson(reader, customScalarAdapters)
                2 -> stats = Adapters.obj(TypenameWrapperAdapter4, true).fromJson(reader, customScalarAdapters)
                3 -> lorroLix = Adapters.nullable(Adapters.obj(OnLeaderboardAdapter2, true)).fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return RefreshFeedFrag(
            id = id!!,
            content = content!!,
            stats = stats!!,
            lorroLix = lorroLix,
        )
    }

    /**
     * Writes keys in FIELD_NAMES order into an object the caller has begun. A null lorroLix is
     * written as JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshFeedFrag) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("content")
        Adapters.obj(LeagueWrapperAdapter, true).toJson(writer, customScalarAdapters, value.content)
        writer.name("stats")
        Adapters.obj(TypenameWrapperAdapter4, true).toJson(writer, customScalarAdapters, value.stats)
        writer.name("lorroLix")
        Adapters.nullable(Adapters.obj(OnLeaderboardAdapter2, true)).toJson(writer, customScalarAdapters, value.lorroLix)
    }
}
