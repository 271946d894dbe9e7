package app.input.adapters

import app.inputs.UserBetInput
import app.inputs.BigIntScalar
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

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
        // The enum is written as its raw string directly, without an enum adapter.
        writer.value(value.value.rawValue)
        if (value.stake is Optional.Present) {
            writer.name("stake")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.stake)
        }
        if (value.putting is Optional.Present) {
            writer.name("putting")
            // putting is a Long sent through the BigIntScalar adapter from customScalarAdapters.
            // Present(null) writes null.
            customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).nullable().present()
                .toJson(writer, customScalarAdapters, value.putting)
        }
        writer.name("useBoost")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.useBoost)
        if (value.boostLevel is Optional.Present) {
            writer.name("boostLevel")
            // boostLevel and blockerLevel go through StatusEnumAdapter and ChoiceEnumAdapter,
            // wrapped with nullable so that Present(null) writes null.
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
