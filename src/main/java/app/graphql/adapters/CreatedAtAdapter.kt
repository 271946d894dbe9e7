/*
 * Converts the createdAt field of a DranoVioInvitationCreate result between JSON and the Kotlin
 * object. The date itself goes to whichever LocalDate adapter the caller's customScalarAdapters
 * holds for DateScalar.dateScalar. toJson writes only the name/value pair and fromJson never opens
 * an object, so both expect the caller to handle the surrounding object.
 */
package app.graphql.adapters

import app.graphql.CreateDranoVioInvitationMutation.DranoVioInvitationCreate
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateScalar
import org.threeten.bp.LocalDate

object CreatedAtAdapter: Adapter<DranoVioInvitationCreate> {
    val RESPONSE_NAMES = listOf("createdAt")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DranoVioInvitationCreate
    ) {
        writer.name("createdAt")
        customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDate>(DateScalar.dateScalar).toJson(writer, customScalarAdapters, value.createdAt)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DranoVioInvitationCreate {
        // Stays null if createdAt never appears, and then the !! below throws NullPointerException
        // instead of returning a half-filled object.
        var _createdAt: LocalDate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Case 0 is position 0 of RESPONSE_NAMES; any other result from selectName ends
                // the loop.
                0 -> _createdAt = customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDate>(DateScalar.dateScalar).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DranoVioInvitationCreate(
            createdAt = _createdAt!!,
        )
    }
}
