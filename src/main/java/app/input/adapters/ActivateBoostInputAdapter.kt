package app.input.adapters

import app.inputs.UserBetUpdateInput
import app.inputs.BigIntScalar
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Unlike BoostInputAdapter, putting is required here, and there is no stake or useBoost field.
 */
object ActivateBoostInputAdapter : Adapter<UserBetUpdateInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserBetUpdateInput,
    ) {
        writer.name("value")
        writer.value(value.value.rawValue)
        writer.name("putting")
        // There is no nullable wrapper here. putting is a non-null Long and is always written
        // through the BigIntScalar adapter.
        customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type)
            .toJson(writer, customScalarAdapters, value.putting)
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

    /**
     * Input-only, so reading a UserBetUpdateInput back always throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserBetUpdateInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
