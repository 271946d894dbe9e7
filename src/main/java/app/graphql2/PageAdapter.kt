/*
 * Reads and writes RegionGameChallenge as a JSON object of six fields. fromJson fills one nullable
 * local per name in RESPONSE_NAMES, in whatever order the fields arrive. Afterwards it requires
 * that id, isFeatured and isWithoutBoost were present, while the three asset fields may be absent
 * or null. toJson writes all six names in RESPONSE_NAMES order, so the asset names are written
 * even when their values are null, and NullableStringAdapter receives the null.
 */
package app.graphql2

import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object PageAdapter : Adapter<RegionGameChallenge> {
    val RESPONSE_NAMES = listOf("id", "isFeatured", "assetFeaturedBackground", "assetIconSmall", "assetIcon", "isWithoutBoost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGameChallenge {
        var id: String? = null
        var isFeatured: Boolean? = null
        var assetFeaturedBackground: String? = null
        var assetIconSmall: String? = null
        var assetIcon: String? = null
        var isWithoutBoost: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isFeatured = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> assetFeaturedBackground = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> assetIconSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> assetIcon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> isWithoutBoost = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! checks turn a missing required field into a NullPointerException. For example, a
        // challenge with no isWithoutBoost key fails here even if every other field was read.
        return RegionGameChallenge(
            id = id!!,
            isFeatured = isFeatured!!,
            assetFeaturedBackground = assetFeaturedBackground,
            assetIconSmall = assetIconSmall,
            assetIcon = assetIcon,
            isWithoutBoost = isWithoutBoost!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionGameChallenge) {
        // Destructuring takes values by RegionGameChallenge's component order, not by the names
        // used here, and this list puts isFeatured fifth, after the three asset fields.
        val (id, assetFeaturedBackground, assetIconSmall, assetIcon, isFeatured, isWithoutBoost) = value
        writer.W("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.W("isFeatured")
        BooleanAdapter.toJson(writer, customScalarAdapters, isFeatured)
        writer.W("assetFeaturedBackground")
        NullableStringAdapter.toJson(writer, customScalarAdapters, assetFeaturedBackground)
        writer.W("assetIconSmall")
        NullableStringAdapter.toJson(writer, customScalarAdapters, assetIconSmall)
        writer.W("assetIcon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, assetIcon)
        writer.W("isWithoutBoost")
        BooleanAdapter.toJson(writer, customScalarAdapters, isWithoutBoost)
    }
}
