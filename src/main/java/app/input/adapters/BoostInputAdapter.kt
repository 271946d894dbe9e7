/*
 * Serializes a UserBetInput into the current JSON object as bare pairs in a fixed key order;
 * fromJson throws because the type is only ever sent. It handles value, boostLevel, blockerLevel
 * and lorroLixId like ActivateBoostInputAdapter, but adds stake and useBoost and makes putting
 * optional.
 */
package app.input.adapters

import app.inputs.UserBetInput
import app.inputs.BigIntScalar
import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import i9.NullableIntAdapter
import i9.d0_2 as Optional
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.present

/**
 * value, useBoost and lorroLixId are required and always written. The rest are written only when
 * Present.
 */
object BoostInputAdapter : Adapter<UserBetInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserBetInput,
    ) {
        writer.name("value")
        writer.value(value.value.rawValue)
        // Example: an Absent stake writes no stake key at all, while a Present stake holding null
        // still writes the key and passes null on to NullableIntAdapter.
        if (value.stake is Optional.Present) {
            writer.name("stake")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.stake)
        }
        if (value.putting is Optional.Present) {
            writer.name("putting")
            // This is the same BigInt scalar lookup as in ActivateBoostInputAdapter, wrapped in
            // nullable() and present() because putting is Optional here.
            customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).nullable().present()
                .toJson(writer, customScalarAdapters, value.putting)
        }
        writer.name("useBoost")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.useBoost)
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
    ): UserBetInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
