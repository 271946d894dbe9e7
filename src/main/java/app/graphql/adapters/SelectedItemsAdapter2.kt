/*
 * Reads and writes the UserAvatar2d object of UserAvatar2dQuery, whose one field selectedItems is
 * a list of SelectedItem entries handled by TypenameFragmentAdapter5. Both paths build the element
 * adapter as d_2.c(TypenameFragmentAdapter5, true) and wrap it in d_2.a, so reading and writing
 * use the same composition.
 */
package app.graphql.adapters

import app.graphql.UserAvatar2dQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object SelectedItemsAdapter2 : b_2<UserAvatar2dQuery.UserAvatar2d> {
    val FIELD_NAMES: List<String> =
        listOf(
            "selectedItems",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): UserAvatar2dQuery.UserAvatar2d {
        var selectedItems: List<UserAvatar2dQuery.SelectedItem>? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> selectedItems = d_2.a(
                    d_2.c(
                        TypenameFragmentAdapter5,
                        true,
                    ),
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // selectedItems is forced with !!, so a response without the key throws
        // NullPointerException; an empty list still passes this check.
        return UserAvatar2dQuery.UserAvatar2d(
            selectedItems = selectedItems!!,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: UserAvatar2dQuery.UserAvatar2d,
    ) {
        writer.W("selectedItems")
        d_2.a(
            d_2.c(
                TypenameFragmentAdapter5,
                true,
            ),
        ).a(writer, customScalarAdapters, value.selectedItems)
    }
}
