/*
 * Reads and writes FetchCollectionQuery.ParentSubCategory, whose only field is a required name.
 */
package app.graphql.adapters

import app.graphql.FetchCollectionQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object NameAdapter2 : b_2<FetchCollectionQuery.ParentSubCategory> {
    override fun b(reader: g_2, customScalarAdapters: q_2): FetchCollectionQuery.ParentSubCategory {
        var __name: String? = null
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> __name = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ends before branch 0 has run, __name is still null and the !! throws
        // NullPointerException, so no ParentSubCategory is built.
        return FetchCollectionQuery.ParentSubCategory(
                name = __name!!
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FetchCollectionQuery.ParentSubCategory) {
        writer!!.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
    }

    /**
     * The order of this list sets the branch numbers in b.
     */
    val RESPONSE_NAMES: List<String> = listOf("name")
}
