/*
 * Reads and writes a ShopCollection: a required id, an optional collection object parsed by
 * BannerAdapter3, and optional start and end times. The times use the
 * DateTimeScalar.dateTimeScalar custom scalar held as a threeten LocalDateTime. fromJson wraps
 * each time in DateTimeWrapper, and toJson unwraps it through raw.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils as ScalarAdapters
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import h90.DateTime as DateTimeWrapper

object ScheduleEventAdapter : Adapter<ShopCollection> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ShopCollection {
        var id: String? = null

        var collection: ShopCollection.Collection? = null

        var startDatetime: h90.DateTime? = null
        var endDatetime: h90.DateTime? = null

        // The label makes the else arm leave the while loop itself. Any selectName result outside
        // 0..3 ends reading.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> collection = Adapters.nullable(Adapters.obj(BannerAdapter3,false)).fromJson(reader, customScalarAdapters)
                // The adapter registered for DateTimeScalar.dateTimeScalar gives a threeten
                // LocalDateTime, which is wrapped here.
                2 -> startDatetime = (ScalarAdapters.Nullable.readScalar(
                    customScalarAdapters,
                    app.inputs.DateTimeScalar.dateTimeScalar,
                    reader,
                    customScalarAdapters
                ) as org.threeten.bp.LocalDateTime?)?.let(::DateTimeWrapper)
                // A null result stays null through ?.let. A registered adapter that returns any
                // type other than LocalDateTime makes the as cast throw ClassCastException.
                3 -> endDatetime = (ScalarAdapters.Nullable.readScalar(
                    customScalarAdapters,
                    app.inputs.DateTimeScalar.dateTimeScalar,
                    reader,
                    customScalarAdapters
                ) as org.threeten.bp.LocalDateTime?)?.let(::DateTimeWrapper)
                else -> break@loop
            }
        }
        // Only id is required: a missing id makes id!! throw NullPointerException, while absent
        // times or collection stay null.
        return ShopCollection(
            id = id!!,
            collection = collection,
            startDatetime = startDatetime,
            endDatetime = endDatetime
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShopCollection
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("collection")
        Adapters.nullable(Adapters.obj(BannerAdapter3,false)).toJson(writer, customScalarAdapters, value.collection)
        writer.name("startDatetime")
        // startDatetime?.raw hands back the LocalDateTime held by the wrapper, or null when no
        // start time is set, and the nullable adapter accepts that null.
        Adapters.nullable(customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(app.inputs.DateTimeScalar.dateTimeScalar)).toJson(writer, customScalarAdapters, value.startDatetime?.raw)
        writer.name("endDatetime")
        Adapters.nullable(customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(app.inputs.DateTimeScalar.dateTimeScalar)).toJson(writer, customScalarAdapters, value.endDatetime?.raw)
    }

    val RESPONSE_NAMES = listOf("id", "collection", "startDatetime", "endDatetime")
}
