/*
 * Handles UserInfo.Asset by reading __typename, rewinding, and passing the whole object to
 * UnitSummaryAdapter, imported here as UserFieldAdapter, to fill userAsset. write mirrors this:
 * __typename first, then that adapter's fields in the same object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserInfo.Asset
import app.graphql2.UnitSummaryAdapter as UserFieldAdapter

object TypenameValueAdapter : Adapter2<Asset> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Asset {
        var typename: String? = null
        // The loop ends on any selectName result other than 0. A duplicated __typename keeps the
        // last value, and a missing one makes the !! below throw.
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val userAsset = UserFieldAdapter.read(reader, customScalarAdapters)
        return Asset(
            __typename = typename!!,
            userAsset = userAsset
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        UserFieldAdapter.write(writer, customScalarAdapters, value.userAsset)
    }
}
