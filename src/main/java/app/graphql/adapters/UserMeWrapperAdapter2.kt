/*
 * Maps the userMe data of the coins and diamonds ranking query, a nullable object handled by
 * DiamondsBankrollRankingsAdapter, to and from
 * UserRankingCoinsDiamondsAndroidQuery.UserRankingData.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.UserRankingCoinsDiamondsAndroidQuery

object UserMeWrapperAdapter2 : Adapter<UserRankingCoinsDiamondsAndroidQuery.UserRankingData> {
    val RESPONSE_NAMES = listOf("userMe")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRankingCoinsDiamondsAndroidQuery.UserRankingData) {
        writer.name("userMe")
        // The same nullable obj chain is used in read, so write and read agree on the shape of
        // userMe.
        Adapters.nullable(Adapters.obj(DiamondsBankrollRankingsAdapter, false)).write(writer, customScalarAdapters, value.userMe)
    }
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRankingCoinsDiamondsAndroidQuery.UserRankingData {
        var userMe: UserRankingCoinsDiamondsAndroidQuery.UserMe? = null
        // Only index 0 stores a value, and any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userMe = Adapters.nullable(Adapters.obj(DiamondsBankrollRankingsAdapter, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // userMe is passed without !!, so a missing key or a JSON null both give UserRankingData
        // with userMe set to null.
        return UserRankingCoinsDiamondsAndroidQuery.UserRankingData(
                userMe = userMe
        )
    }
}
