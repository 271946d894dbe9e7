/*
 * Converts RegionGame.Challenge by handling __typename itself and delegating regionGameChallenge
 * to PageAdapter, which writes into and reads from the same writer and reader.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object ProfileWrapperAdapter2 : b_2<RegionGame.Challenge> {
  val RESPONSE_NAMES = listOf(
          "__typename")

  override fun a(writer: h_2, customScalarAdapters: q_2, value: RegionGame.Challenge) {
    writer.W("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    PageAdapter.RESPONSE_NAMES
    PageAdapter.write(writer,customScalarAdapters, value.regionGameChallenge)

  }

  override fun b(reader: g_2, customScalarAdapters: q_2): RegionGame.Challenge {
    var typename: String? = null

    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // This call sits between the typename loop and PageAdapter.read, so the delegated read starts
    // only after __typename has been taken.
    reader.d()
    val regionGameChallenge  = PageAdapter.read(reader,customScalarAdapters)
    // __typename is required and throws through !! when missing.
    return RegionGame.Challenge(
      __typename = typename!!,
      regionGameChallenge = regionGameChallenge,
    )
  }
}
