/*
 * Describes a GraphQL mutation that buys a number of units of the bonus named by id; both
 * variables are required. a() writes id and then units, and b() holds the matching document. The
 * response is a single nullable Int, bonusPurchase, with no nested selection.
 */
package app.graphql

import app.graphql.adapters.BonusPurchaseAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import java.io.IOException
import m9.h_2

class PurchaseBonusMutation(val id: String, val units: Int) : y_2<PurchaseBonusMutation.PurchaseBonusData> {
    class PurchaseBonusData(val bonusPurchase: Int?) : b0_2.a_2 {
        override fun toString(): String = "Data(bonusPurchase=$bonusPurchase)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseBonusData) return false
            if (bonusPurchase != other.bonusPurchase) return false
            return true
        }

        override fun hashCode(): Int = bonusPurchase?.hashCode() ?: 0
    }
    override fun id(): String = "495d49718f57bec330701bba31a4f96abcfd3835bd6a53227b9dfa8c8e905f87"
    override fun name(): String = "PurchaseBonus"
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, id)
        writer.W("units")
        // units goes through d_2.b instead of the d_2.a used for the String id, matching the Int!
        // that b() declares for it.
        d_2.b.a(writer, customScalarAdapters, units)
    }
    override fun adapter(): a0_2<PurchaseBonusData> = d_2.c(BonusPurchaseAdapter, false)
    override fun b(): String = "mutation PurchaseBonus(\$id: ID!, \$units: Int!) { bonusPurchase(id: \$id, units: \$units) }"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseBonusMutation) return false
        if (id != other.id) return false
        if (units != other.units) return false
        return true
    }
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Int.hashCode() is the value itself. An id of "x" (hash 120) with units 3 gives 31 * 120
        // + 3 = 3723.
        result = 31 * result + units.hashCode()
        return result
    }
    override fun toString(): String = "PurchaseBonusMutation(id=$id, units=$units)"
}
