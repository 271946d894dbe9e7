package app.graphql.adapters

import app.graphql.BonusesAndroidQuery
import app.graphql2.BonusEffectAdapter

/**
 * Converts BonusesAndroidQuery.Bonuse by reading or writing __typename itself and delegating the
 * bonusFrag part to BonusEffectAdapter. On write, the typename is emitted before
 * BonusEffectAdapter.write. On read, the typename loop runs, then reader.d(), then
 * BonusEffectAdapter.read, so the order of these three calls must be kept.
 */
object TypenameWithSummaryAdapter : i9.b_2<BonusesAndroidQuery.Bonuse> {
    val FIELD_NAMES = listOf<String>("__typename")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: BonusesAndroidQuery.Bonuse,
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        BonusEffectAdapter.write(writer, customScalarAdapters, value.bonusFrag)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
            BonusesAndroidQuery.Bonuse {
        var typename: String? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.d()
        val bonusFrag = BonusEffectAdapter.read(reader, customScalarAdapters)
        // The !! makes __typename mandatory: a Bonuse without it throws instead of being built.
        return BonusesAndroidQuery.Bonuse(
            __typename = typename!!,
            bonusFrag = bonusFrag
        )
    }
}
