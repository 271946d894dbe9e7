/*
 * Converts the data object of GetDranoVioReceivedInvitationsQuery between JSON and Data. It reads
 * and writes the one required dranoVioInvitations object through ReceivedItemsAdapter wrapped by
 * Adapters.obj.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioReceivedInvitationsQuery.Data
import app.graphql.GetDranoVioReceivedInvitationsQuery.DranoVioInvitations
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DranoVioInvitationsAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf(
        "dranoVioInvitations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var dranoVioInvitations: DranoVioInvitations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any name other than "dranoVioInvitations" ends the loop.
                0 -> dranoVioInvitations = Adapters.obj(ReceivedItemsAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key leaves dranoVioInvitations null, and !! then throws NullPointerException
        // instead of building Data. A repeated key overwrites, so the last value read wins.
        return Data(dranoVioInvitations = dranoVioInvitations!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("dranoVioInvitations")
        Adapters.obj(ReceivedItemsAdapter).toJson(writer, customScalarAdapters, value.dranoVioInvitations)
    }
}
