/*
 * Converts UserPublicSquadDetail.Squad by handling __typename itself and passing publicSquad to
 * RoomAdapter, which shares the writer and reader and adds no field name of its own.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object ResultWrapperAdapter : b_2<UserPublicSquadDetail.Squad> {
  val RESPONSE_NAMES = listOf(
    "__typename"
  )

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserPublicSquadDetail.Squad) {
      writer.W("__typename")
      d_2.a.a(writer, customScalarAdapters, value.__typename)
      RoomAdapter.fieldNames
      RoomAdapter.toJson(writer, customScalarAdapters, value.publicSquad)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): UserPublicSquadDetail.Squad {
      var typename: String? = null

      while (true) {
        // Only __typename is matched. Any other result leaves the loop, so RoomAdapter.fromJson
        // can read the remaining content.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> typename = d_2.a.b(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.d()
      val publicSquad = RoomAdapter.fromJson(reader , customScalarAdapters)
      // A missing __typename throws through !!.
      return  UserPublicSquadDetail.Squad(
        __typename = typename!!,
        publicSquad = publicSquad
      )
    }
  }
