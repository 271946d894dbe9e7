/*
 * Converts RegionGame.LiveInfos between JSON and objects. Only "__typename" is read by name, and
 * the rest of the object is handed to GameStateAdapter as a fragment. On reading this happens
 * after a rewind, and on writing the fragment goes into the same open object.
 */
package app.graphql2

object TypenameWrapperAdapter11: ResponseAdapters.Adapter2<RegionGame.LiveInfos> {
    val fieldNames: List<String> = listOf(
        "__typename"
    )
    override fun toJson(
        writer: JsonIo.JsonWriter,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters,
        value: RegionGame.LiveInfos
    ) {
        value.run {
            writer.name("__typename")
            ResponseAdapters.Adapters.stringAdapter.toJson(writer, customScalarAdapters, __typename)
            // The fragment's fields follow __typename in the same object, with no key of their
            // own.
            GameStateAdapter.toJson(writer, customScalarAdapters, value.regionGameLiveInfosFrag)
        }
    }

    override fun fromJson(
        reader: JsonIo.JsonReader,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters
    ): RegionGame.LiveInfos {
        var typename: String? = null
        while(true) {
            when(reader.selectName(TypenameWrapperAdapter11.fieldNames)) {
                // The non-null cast and the later typename!! both fail if "__typename" is null or
                // absent, so that key must be present.
                0 -> typename = ResponseAdapters.Adapters.stringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> {
                    // the game state fragment is read from the same object again
                    reader.rewind()
                    val regionGameLiveInfosFrag = GameStateAdapter.fromJson(reader, customScalarAdapters)
                    return RegionGame.LiveInfos(
                        typename!!,
                        regionGameLiveInfosFrag
                    )
                }
            }
        }
    }

}
