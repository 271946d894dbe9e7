/*
 * Serializes a DranoVioInput, most of whose fields are Optional, so that only fields set to
 * Present reach the output; of the eighteen keys, only name is unconditional. Every optional field
 * follows the same pattern: check for Present, write the literal key, then hand the Optional
 * itself to an adapter chain ending in present(). Key order in the output follows the order of the
 * checks. fromJson throws, so this adapter only ever writes.
 */
package app.input.adapters

import app.inputs.DranoVioInput
import app.inputs.DateScalar
import org.threeten.bp.LocalDate
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableBooleanAdapter
import i9.NullableStringAdapter
import i9.d0_2 as Optional
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.list
import i9.nullable
import i9.present
import app.graphql2.dateWrapperAdapter

/**
 * Writes DranoVioInput fields as bare name/value pairs. The caller opens and closes the
 * enclosing JSON object, as GiftInputAdapter does with obj.
 */
object ClubInputAdapter : Adapter<DranoVioInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DranoVioInput,
    ) {
        // An Absent publicId produces no key. A Present one writes the key even if it holds null,
        // and leaves the null to NullableStringAdapter.
        if (value.publicId is Optional.Present) {
            writer.name("publicId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.publicId)
        }
        if (value.competitionId is Optional.Present) {
            writer.name("competitionId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.competitionId)
        }
        // name is the only field written without a Present check; StringAdapter takes value.name
        // as a plain String, not an Optional.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        if (value.iconEmoji is Optional.Present) {
            writer.name("iconEmoji")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.iconEmoji)
        }
        if (value.iconUrl is Optional.Present) {
            writer.name("iconUrl")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.iconUrl)
        }
        if (value.backgroundColor is Optional.Present) {
            writer.name("backgroundColor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.backgroundColor)
        }
        if (value.dayStart is Optional.Present) {
            writer.name("dayStart")
            // Dates are LocalDate values: dateWrapperAdapter passes them on to the adapter registered
            // for the Date scalar.
            customScalarAdapters.dateWrapperAdapter().nullable().present()
                .toJson(writer, customScalarAdapters, value.dayStart)
        }
        // dayEnd is handled independently of dayStart, so either date can be sent alone.
        if (value.dayEnd is Optional.Present) {
            writer.name("dayEnd")
            customScalarAdapters.dateWrapperAdapter().nullable().present()
                .toJson(writer, customScalarAdapters, value.dayEnd)
        }
        if (value.id is Optional.Present) {
            // The id property is sent under the key "id".
            writer.name("id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
        }
        if (value.competition is Optional.Present) {
            writer.name("competition")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.competition)
        }
        if (value.leagueId is Optional.Present) {
            writer.name("leagueId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.leagueId)
        }
        // The key is spelled ownerID here, while TeamInputAdapter writes ownerId. Keys are string
        // literals, not derived from property names, so renaming a property leaves its key
        // unchanged.
        if (value.ownerID is Optional.Present) {
            writer.name("ownerID")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerID)
        }
        // gameEventIds nests wrappers: each element goes through NullableStringAdapter, list()
        // builds the array, nullable() lets the list itself be null, and present() takes the
        // Optional field.
        if (value.gameEventIds is Optional.Present) {
            writer.name("gameEventIds")
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.gameEventIds)
        }
        if (value.firstLorroLixId is Optional.Present) {
            writer.name("firstLorroLixId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstLorroLixId)
        }
        if (value.lastLorroLixId is Optional.Present) {
            writer.name("lastLorroLixId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastLorroLixId)
        }
        // isFromBo and chatDisabled use NullableBooleanAdapter; every other optional field here
        // except the two dates and gameEventIds is a nullable string.
        if (value.isFromBo is Optional.Present) {
            writer.name("isFromBo")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isFromBo)
        }
        if (value.chatDisabled is Optional.Present) {
            writer.name("chatDisabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.chatDisabled)
        }
        if (value.languageCode is Optional.Present) {
            writer.name("languageCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.languageCode)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DranoVioInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
