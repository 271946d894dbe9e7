package app.graphql.adapters

import app.graphql.GetTormeFenQuery.Data as TormeFenData
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Maps the private challenges query. The list itself and each element may be null, per
 * List<app.graphql.GetTormeFenQuery.DranoVio?>?, so callers must handle both an absent list and null entries.
 */
object TormeFenAdapter : Adapter<TormeFenData> {
    private val RESPONSE_NAMES =
        listOf("tormeFen")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TormeFenData {
        var tormeFen: List<app.graphql.GetTormeFenQuery.DranoVio?>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // Index 0 is "tormeFen". toJson nests the same adapters, so a written
                // value reads back to the same shape.
                0 -> tormeFen = Adapters.b(
                    Adapters.a(
                        Adapters.b(
                            Adapters.c(
                                TypenameAndRecordAdapter, true
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TormeFenData(
            tormeFen = tormeFen
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TormeFenData) {
        writer.W("tormeFen")
        Adapters.b(
            Adapters.a(
                Adapters.b(
                    Adapters.c(
                        TypenameAndRecordAdapter, true
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.tormeFen)
    }
}
