/*
 * Maps UpdateRegionAndroidMutation.UserLeague, which carries only an id String, to and from the
 * reader and writer. b loops on G0 over the single name, and a passes that name to writer.W before
 * the value.
 */
package app.graphql.adapters

import app.graphql.UpdateRegionAndroidMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object IdAdapter2 : b_2<UpdateRegionAndroidMutation.UserLeague> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun b(reader: g_2, customScalarAdapters: q_2): UpdateRegionAndroidMutation.UserLeague {
      var id: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
      // A missing id throws NullPointerException here.
      return UpdateRegionAndroidMutation.UserLeague(
        id = id!!
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UpdateRegionAndroidMutation.UserLeague) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
    }
}
