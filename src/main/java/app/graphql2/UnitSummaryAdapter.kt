/*
 * Converts UserAsset between the reader and writer with three required fields. The name does not
 * go through d_2: b takes the raw string from e_2.a and maps it with AssetType.safeValueOf, and a
 * writes value.name.rawValue with l0.
 */
package app.graphql2

import app.inputs.AssetType
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2

object UnitSummaryAdapter : b_2<UserAsset> {
    override fun b(reader: g_2, customScalarAdapters: q_2): UserAsset {
        var __name: AssetType? = null
        var __details: String? = null
        var __units: Int? = null
        while (true) {
            when(reader.G0(RESPONSE_KEYS)) {
                0 -> {
                    // raw values without a matching constant become AssetType.UNKNOWN__
                    __name = AssetType.safeValueOf(e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters"))
                }

                1 -> {
                    __details = d_2.a.b(reader, customScalarAdapters)
                }

                2 -> {
                    __units = d_2.b.b(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // name, details and units are all required, so any of them missing throws
        // NullPointerException at this call.
        return UserAsset(name = __name!!, details = __details!!, units = __units!!)
    }


    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserAsset) {
        writer.W("name")
        writer.l0(value.name.rawValue)
        writer.W("details")
        d_2.a.a(writer, customScalarAdapters, value.details)
        writer.W("units")
        d_2.b.a(writer, customScalarAdapters, value.units)
    }


    /**
     * Index order here drives the branches in b: name is 0, details 1 and units 2.
     */
    val RESPONSE_KEYS = listOf(
        "name",
        "details",
        "units"
    )
}
