/*
 * Builds GetTormeFenQuery.DranoVio from one object read in two passes. b loops on G0 until
 * __typename is taken, calls reader.d, then passes the same reader to CompetitionAdapter.read for
 * dranoVioDetails. a writes __typename and then lets CompetitionAdapter.write append the detail
 * fields to the same writer.
 */
package app.graphql.adapters

import app.graphql.GetTormeFenQuery
import app.graphql2.CompetitionAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * DranoVio pairs __typename with the CompetitionAdapter fields, both taken from one
 * object.
 */
internal object TypenameAndRecordAdapter : b_2<GetTormeFenQuery.DranoVio> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): GetTormeFenQuery.DranoVio {
      var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the object from its start
        reader.d()
        val dranoVioDetails = CompetitionAdapter.read(reader, customScalarAdapters)
      // The !! on typename runs only after CompetitionAdapter.read returns. A response lacking
      // __typename is rejected with NullPointerException after the details are parsed.
      return GetTormeFenQuery.DranoVio(
        __typename = typename!!,
        dranoVioDetails = dranoVioDetails
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: GetTormeFenQuery.DranoVio) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        CompetitionAdapter.FIELD_NAMES
        CompetitionAdapter.write(writer, customScalarAdapters, value.dranoVioDetails)
    }
}
