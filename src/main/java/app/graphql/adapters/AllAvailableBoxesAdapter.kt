/*
 * Turns a response object into BoxesDetailsQuery.Data and back, handling its single
 * allAvailableBoxes field. b loops on reader.G0(RESPONSE_NAMES) and stores the list while G0
 * returns 0, then builds Data. a names the field and writes the list through the same nested d_2
 * chain.
 */
package app.graphql.adapters

import app.graphql.BoxesDetailsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object AllAvailableBoxesAdapter : b_2<BoxesDetailsQuery.Data> {
    override fun b(reader: g_2, customScalarAdapters: q_2): BoxesDetailsQuery.Data {
        var __allAvailableBoxes: List<BoxesDetailsQuery.AllAvailableBox?>? = null
        while (true) {
            // Branch 0 stands for entry 0 of RESPONSE_NAMES. Any other result ends the loop and
            // keeps whatever was stored.
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> __allAvailableBoxes = d_2.b(
                    d_2.a(
                        d_2.b(
                                d_2.c(
                                        TypenameWithProfileFragmentAdapter, true
                                )
                        )
                    )
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so if branch 0 never ran, Data is built with allAvailableBoxes =
        // null instead of throwing.
        return BoxesDetailsQuery.Data(
                allAvailableBoxes = __allAvailableBoxes
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: BoxesDetailsQuery.Data) {
        writer!!.W("allAvailableBoxes")
        // This chain, including TypenameWithProfileFragmentAdapter with true, must match the one
        // in b so that written output reads back the same way.
        d_2.b(
            d_2.a(
                d_2.b(
                    d_2.c(
                        TypenameWithProfileFragmentAdapter, true
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.allAvailableBoxes)
    }

    val RESPONSE_NAMES: List<String> = listOf("allAvailableBoxes")
}
