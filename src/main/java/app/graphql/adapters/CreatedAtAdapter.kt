package app.graphql.adapters

import app.graphql.CreateDranoVioInvitationMutation.DranoVioInvitationCreate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.inputs.DateScalar

/**
 * Holds only createdAt, read and written through the adapter registered for DateScalar.dateScalar.
 */
object CreatedAtAdapter: Adapter<DranoVioInvitationCreate> {
    val RESPONSE_NAMES = listOf("createdAt")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DranoVioInvitationCreate
    ) {
        writer.name("createdAt")
        // The scalar adapter is looked up on each call, so whatever customScalarAdapters holds for
        // this scalar decides the JSON form.
        customScalarAdapters.responseAdapterFor<h90.g_2>(DateScalar.dateScalar).toJson(writer, customScalarAdapters, value.createdAt)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DranoVioInvitationCreate {
        var _createdAt: h90.g_2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _createdAt = customScalarAdapters.responseAdapterFor<h90.g_2>(DateScalar.dateScalar).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing createdAt throws here.
        return DranoVioInvitationCreate(
            createdAt = _createdAt!!,
        )
    }
}
