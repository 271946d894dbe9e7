/*
 * Maps the create-invitation mutation's data to and from JSON, handing its one field to
 * CreatedAtAdapter wrapped with obj(false) and nullable() in both directions.
 */
package app.graphql.adapters

import app.graphql.CreateDranoVioInvitationMutation.Data as CreateDranoVioInvitationData
import app.graphql.CreateDranoVioInvitationMutation.DranoVioInvitationCreate
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj

/**
 * Data whose one field is nullable, so an absent or null dranoVioInvitationCreate is not
 * an error.
 */
object DranoVioInvitationCreateAdapter : Adapter<CreateDranoVioInvitationData> {

    val RESPONSE_NAMES = listOf("dranoVioInvitationCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDranoVioInvitationData {
        var dranoVioInvitationCreate: DranoVioInvitationCreate? = null
        // The variable starts as null, so a response without the key breaks out of the loop and
        // yields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    dranoVioInvitationCreate = CreatedAtAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateDranoVioInvitationData(
            dranoVioInvitationCreate = dranoVioInvitationCreate,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDranoVioInvitationData) {
        // writer.name runs even when the value is null, leaving the null case to the nullable()
        // wrapper; the wrapper chain matches fromJson's, so keep the two in step.
        CreatedAtAdapter.obj(false).nullable().toJson(writer.name("dranoVioInvitationCreate"), customScalarAdapters, value.dranoVioInvitationCreate)
    }

}
