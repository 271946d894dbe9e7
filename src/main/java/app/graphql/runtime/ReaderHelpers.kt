package app.graphql.runtime

import i9.CustomScalarAdapters
import m9.JsonReader

/**
 * Reads an enum field's raw value (also imported as app.graphql.Match.ReaderHelpers and
 * app.graphql.apollo.AdapterTypes.ReaderHelpers); the caller turns it into the enum. The name arguments are not used.
 */
object ReaderHelpers {
    fun readRawValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String = reader.nextString()!!

    fun readRawValue(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String): String =
        readRawValue(reader, customScalarAdapters)

    fun readRawString(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String): String =
        readRawValue(reader, customScalarAdapters)

    fun readString(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String): String =
        readRawValue(reader, customScalarAdapters)
}
