/*
 * Reads and writes a User.Reward as its __typename key plus the rankingReward fields, which
 * RankGiftsAdapter handles on the same reader or writer, after reader.d() on the read side.
 */
package app.graphql2

object ItemWrapperAdapter3 : i9.b_2<User.Reward> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, reward: User.Reward) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, reward.__typename)
        RankGiftsAdapter.toJson(writer, customScalarAdapters, reward.rankingReward)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): User.Reward {
        var typename: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> {
                    reader.d()
                    break
                }
            }
        }

        val rankingReward = RankGiftsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw NullPointerException, after the ranking
        // reward has already been read.
        return User.Reward(typename!!, rankingReward)
    }
}
