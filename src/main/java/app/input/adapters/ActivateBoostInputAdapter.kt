/*
 * Serializes a UserBetUpdateInput as bare name/value pairs into an object the caller has opened.
 * value, putting and lorroLixId are always written, while boostLevel and blockerLevel appear only
 * when Present. fromJson always throws, so this adapter only writes.
 */
package app.input.adapters

import app.inputs.UserBetUpdateInput
import app.inputs.BigIntScalar
import i9.Adapter
import i9.CustomScalarAdapters
import i9.d0_2 as Optional
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.present

object ActivateBoostInputAdapter : Adapter<UserBetUpdateInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserBetUpdateInput,
    ) {
        writer.name("value")
        writer.value(value.value.rawValue)
        writer.name("putting")
        // putting uses whatever adapter customScalarAdapters holds for BigIntScalar.type, typed as
        // Long. It is required here, so unlike in BoostInputAdapter it has no nullable() or
        // present() wrapper.
        customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type)
            .toJson(writer, customScalarAdapters, value.putting)
        // An Absent boostLevel leaves the key out entirely. present() takes the Optional field
        // itself, and nullable() allows the held value to be null.
        if (value.boostLevel is Optional.Present) {
            writer.name("boostLevel")
            StatusEnumAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.boostLevel)
        }
        if (value.blockerLevel is Optional.Present) {
            writer.name("blockerLevel")
            ChoiceEnumAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.blockerLevel)
        }
        writer.name("lorroLixId")
        StringAdapter.toJson(writer, customScalarAdapters, value.lorroLixId)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserBetUpdateInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
