/*
 * Converts between a JSON object and BonusFrag.OnBonusBoost. fromJson collects the five fields in
 * whatever order they arrive, matching each name by its index in RESPONSE_NAMES, then builds the
 * object. toJson writes the same five names in a fixed order. Each scalar goes through its
 * matching shared adapter, and boostLevel travels as its rawValue.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.DoubleAdapter
import i9.IntAdapter
import i9.NullableIntAdapter
import i9.StringAdapter
import i9.e_2
import m9.JsonReader
import m9.JsonWriter
import app.inputs.BoostLevel

object BoostAdapter2 : Adapter<BonusFrag.OnBonusBoost> {
    /**
     * The order of this list fixes the indexes that the when branches in fromJson rely on, so
     * adding or reordering a name means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("id", "boostLevel", "unitPrice", "unitClubPrice", "percentageBoosted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusFrag.OnBonusBoost {
        var id: String? = null
        var boostLevel: BoostLevel? = null
        var unitPrice: Int? = null
        var unitClubPrice: Int? = null
        var percentageBoosted: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Unknown raw values map to UNKNOWN__
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // The lookup scans every BoostLevel constant and compares rawValue with ==, so
                    // any value that no constant carries becomes UNKNOWN__ rather than failing.
                    boostLevel = BoostLevel.values().firstOrNull { it.rawValue == rawValue } ?: BoostLevel.UNKNOWN__
                }
                2 -> unitPrice = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> unitClubPrice = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> percentageBoosted = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field but unitClubPrice is required. If unitPrice never appeared, its local is
        // still null and unitPrice!! throws NullPointerException, while a missing unitClubPrice
        // just stays null.
        return BonusFrag.OnBonusBoost(
            id = id!!,
            boostLevel = boostLevel!!,
            unitPrice = unitPrice!!,
            unitClubPrice = unitClubPrice,
            percentageBoosted = percentageBoosted!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusFrag.OnBonusBoost) {
        val (id, boostLevel, unitPrice, unitClubPrice, percentageBoosted) = value
        writer.W("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.W("boostLevel")
        writer.l0(boostLevel.rawValue)
        writer.W("unitPrice")
        IntAdapter.toJson(writer, customScalarAdapters, unitPrice)
        writer.W("unitClubPrice")
        NullableIntAdapter.toJson(writer, customScalarAdapters, unitClubPrice)
        writer.W("percentageBoosted")
        DoubleAdapter.toJson(writer, customScalarAdapters, percentageBoosted)
    }
}
