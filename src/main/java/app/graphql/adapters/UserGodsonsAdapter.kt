/*
 * Maps the data object of the godsons query, which holds a single required field, userGodsons,
 * between JSON and FetchUserGodsonsQuery.Data. The nested object is read and written through
 * CountGodsonsAdapter wrapped in objectAdapter with presentFields = false, the same wrapping in
 * both directions.
 */
package app.graphql.adapters

import app.graphql.FetchUserGodsonsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserGodsonsAdapter : Adapter2<FetchUserGodsonsQuery.Data> {
    val RESPONSE_NAMES = listOf("userGodsons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserGodsonsQuery.Data {
        var userGodsons: FetchUserGodsonsQuery.UserGodsons? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userGodsons = Adapters.objectAdapter(CountGodsonsAdapter, presentFields = false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // userGodsons!! throws NullPointerException when the key is absent, so this adapter never
        // returns Data without a userGodsons object.
        return FetchUserGodsonsQuery.Data(
            userGodsons = userGodsons!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserGodsonsQuery.Data) {
        writer.name("userGodsons")
        Adapters.objectAdapter(CountGodsonsAdapter, presentFields = false).toJson(writer, customScalarAdapters, value.userGodsons)
    }
    
}
