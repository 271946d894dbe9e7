/*
 * Reads and writes the SelmeNixClaimData result of SelmeNixClaimMutation, which is a single
 * required integer, selmeNixClaim. Both directions go through Adapters.IntAdapter.
 */
package app.graphql.adapters

import app.graphql.SelmeNixClaimMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object SelmeNixClaimMutationAdapter :
    Adapter<SelmeNixClaimMutation.SelmeNixClaimData> {
  public val RESPONSE_NAMES: List<String> = listOf("selmeNixClaim")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SelmeNixClaimMutation.SelmeNixClaimData {
    var _selmeNixClaim: Int? = null

    while(true) {
      // Index 0 is the position of "selmeNixClaim" in RESPONSE_NAMES. Any other result ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _selmeNixClaim = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If selmeNixClaim never appeared, the value is still null and !! throws NullPointerException.
    // There is no fallback such as zero.
    return SelmeNixClaimMutation.SelmeNixClaimData(
      _selmeNixClaim!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelmeNixClaimMutation.SelmeNixClaimData
  ) {
    writer.name("selmeNixClaim")
    // The integer is written under the same key that fromJson looks up, so the output can be read
    // back.
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.selmeNixClaim)
  }
}
