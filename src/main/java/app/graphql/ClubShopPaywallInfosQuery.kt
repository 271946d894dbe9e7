/*
 * Describes a GraphQL query for club shop info that takes no variables. It pairs the fixed id,
 * name and query text returned by name, id and b with an adapter built from ClubShopInfosAdapter,
 * which yields Data. The whole result arrives as Data holding one non-null ClubShopInfos with four
 * Int fields.
 */
package app.graphql

import app.graphql.adapters.ClubShopInfosAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class ClubShopPaywallInfosQuery() : g0_2<ClubShopPaywallInfosQuery.Data> {

    companion object {
        const val OPERATION_ID = "b91dfc586d7d050c4bf85e5540c3914377f30d93fea13e6929983eb0e190410a"
        val OPERATION_DOCUMENT =
            "query ClubShopPaywallInfos { clubShopInfos { selmeNixMultiplier zalnoNiaMultiplier nextSerial maxNorneFenMultiplier } }"

        const val OPERATION_NAME = "ClubShopPaywallInfos"
    }


    override fun name() = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    @Suppress("HardCodedStringLiteral")
    override fun b(): String = OPERATION_DOCUMENT

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // This query has no variables to write.
    }

    /**
     * With no fields, any two instances of this class count as equal, so hashCode uses only the
     * class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == this.javaClass
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun adapter(): a0_2<Data> = d_2.c(ClubShopInfosAdapter, false)

    data class ClubShopInfos(
        val selmeNixMultiplier: Int,
        val zalnoNiaMultiplier: Int,
        val nextSerial: Int,
        val maxNorneFenMultiplier: Int
    )

    data class Data (
        val clubShopInfos: ClubShopInfos
    ) : b0_2.a_2
}
