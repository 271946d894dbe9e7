/*
 * Reads and writes BonusFrag.OnBonusBlocker as JSON: toJson emits the five fields one after
 * another, and fromJson fills one nullable local per field in whatever order they arrive, then
 * builds the object. The blockerLevel enum travels as its rawValue string and is matched back to a
 * constant on reading. Only unitClubPrice may be absent; the other four are checked with !! when
 * the object is built.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import app.graphql.adapters.FieldWriter
import app.inputs.BlockerLevel

/**
 * Adapter for BonusFrag.OnBonusBlocker. The position of each name in responseNames is the
 * index that G0 returns in fromJson.
 */
object BlockedAmountAdapter : i9.b_2<BonusFrag.OnBonusBlocker> {
  @JvmField
  val responseNames: List<String> = listOf(
      "id",
      "blockerLevel",
      "unitPrice",
      "unitClubPrice",
      "amountBlocked"
  )

  override fun toJson(writer: m9.h_2, customScalarAdapters: i9.q_2,
      value: BonusFrag.OnBonusBlocker) {
    writer.W("id")
    i9.d_2.a.a(writer, customScalarAdapters, value.id)
    // writes the "blockerLevel" name, then the enum's raw value
    FieldWriter.writeField(writer, "blockerLevel", writer, "writer", customScalarAdapters,
        "customScalarAdapters")
    writer.l0(value.blockerLevel.rawValue)
    writer.name("unitPrice")
    app.graphql.adapters.AdapterUtils.writeFieldValue(value.unitPrice, i9.d_2.b, writer, customScalarAdapters,
        "unitClubPrice")
    i9.d_2.k.a(writer, customScalarAdapters, value.unitClubPrice)
    writer.W("amountBlocked")
    i9.d_2.b.a(writer, customScalarAdapters, value.amountBlocked)
  }

  override fun fromJson(reader: m9.g_2, customScalarAdapters: i9.q_2):
      BonusFrag.OnBonusBlocker {
    var id: String? = null
    var blockerLevel: app.inputs.BlockerLevel? = null
    var unitPrice: Int? = null
    var unitClubPrice: Int? = null
    var amountBlocked: Int? = null
    while (true) {
      when (reader.G0(responseNames)) {
        0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
        1 -> {
          val rawValue = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
          // raw values without a matching constant map to UNKNOWN__
          blockerLevel = BlockerLevel.values().firstOrNull { it.rawValue == rawValue }
              ?: BlockerLevel.UNKNOWN__
        }
        // unitPrice and amountBlocked are read with the same i9.d_2.b adapter and unitClubPrice
        // with i9.d_2.k, matching the adapters toJson hands each of them to.
        2 -> unitPrice = i9.d_2.b.b(reader, customScalarAdapters)
        3 -> unitClubPrice = i9.d_2.k.b(reader, customScalarAdapters)
        4 -> amountBlocked = i9.d_2.b.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, blockerLevel, unitPrice or amountBlocked throws a NullPointerException here,
    // while a missing unitClubPrice is passed on as null.
    return BonusFrag.OnBonusBlocker(
        id = id!!,
        blockerLevel = blockerLevel!!,
        unitPrice = unitPrice!!,
        unitClubPrice = unitClubPrice,
        amountBlocked = amountBlocked!!
    )
  }
}
