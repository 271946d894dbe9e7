/*
 * Parses and writes the data of the past-period rewards query. Its only field is an optional
 * userMe object, read and written by CompetitionInfosAdapter through Adapters.obj with the flag
 * false inside Adapters.nullable.
 */
package app.graphql.adapters

import app.graphql.UserPastPeriodRewardsQuery.UserMe
import app.graphql.UserPastPeriodRewardsQuery.UserPastPeriodRewardsData
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object UserMeAdapter8 : Adapter2<UserPastPeriodRewardsData> {
  public val RESPONSE_NAMES: List<String> = listOf("userMe")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPastPeriodRewardsData {
    var userMe: UserMe? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userMe = Adapters.nullable(Adapters.obj(CompetitionInfosAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // userMe stays null when its key is absent, so callers must handle a UserPastPeriodRewardsData
    // that has no user.
    return UserPastPeriodRewardsData(
      userMe = userMe
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPastPeriodRewardsData
  ) {
    writer.name("userMe")
    Adapters.nullable(Adapters.obj(CompetitionInfosAdapter, false)).toJson(writer, customScalarAdapters,
        value.userMe)
  }
}
