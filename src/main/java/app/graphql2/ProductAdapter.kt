/*
 * Converts FeedChallengeFrag to and from JSON through seven fields. fromJson and toJson forward to
 * the public readProduct and writeProduct. Reading fills one nullable local per field and then
 * builds the object, asserting only the required fields. Writing emits every field name in the
 * same order as FIELD_NAMES.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import h90.DateTime

object ProductAdapter: Adapter2<FeedChallengeFrag> {
    /**
     * Indices returned by selectName follow this order: 0 is assetIcon, 1 is startDate, and so on
     * up to 6 for usersCount.
     */
    val FIELD_NAMES = listOf("assetIcon", "startDate", "endDate", "color", "name", "price", "usersCount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedChallengeFrag = readProduct(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedChallengeFrag) = writeProduct(writer, customScalarAdapters, value)

    fun readProduct(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedChallengeFrag {
        var assetIcon: String? = null
        var startDate: DateTime? = null
        var endDate: DateTime? = null
        var color: String? = null
        var name: String? = null
        var price: Int? = null
        var usersCount: Int? = null

        loop@ while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> assetIcon = Adapters.stringScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> startDate = customScalarAdapters.dateTimeWrapperAdapter().fromJson(reader, customScalarAdapters)
                // Only endDate is wrapped in Adapters.nullable; startDate uses the DateTime
                // wrapper adapter as is.
                2 -> endDate = Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter())
                    .fromJson(reader, customScalarAdapters)

                3 -> color = Adapters.stringScalarAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                5 -> price = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                6 -> usersCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The arguments are positional, so their order must match the FeedChallengeFrag
        // constructor. assetIcon, endDate and color pass through without !!: an object without
        // endDate yields endDate = null, while one without price throws at price!!.
        return FeedChallengeFrag(
            assetIcon, startDate!!, endDate, color, name!!, price!!, usersCount!!
        )
    }

    fun writeProduct(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedChallengeFrag) {
        writer.name("assetIcon")
        Adapters.stringScalarAdapter.toJson(writer, customScalarAdapters, value.assetIcon)
        writer.name("startDate")
        customScalarAdapters
            .dateTimeWrapperAdapter()
            .toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        // Uses the same nullable wrapping as on reading, so a null endDate goes through the same
        // adapter chain it was read with.
        Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter())
            .toJson(writer, customScalarAdapters, value.endDate)

        writer.name("color")
        Adapters.stringScalarAdapter.toJson(writer, customScalarAdapters, value.color)

        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("price")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("usersCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.usersCount)
    }
}
