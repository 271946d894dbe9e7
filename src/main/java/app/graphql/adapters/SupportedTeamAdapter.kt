/*
 * Builds UserInfosAndroidQuery.UserInfosAndroidUser from JSON in two passes over the same object.
 * The first pass picks out __typename and supportedTeam. The reader is then rewound, and
 * UserProfileAdapter4 reads the fragment's fields into userInfo. toJson mirrors this: it writes
 * the two fields it owns, then lets UserProfileAdapter4 add its fields to the same object.
 */
package app.graphql.adapters

import app.graphql.UserInfosAndroidQuery
import app.graphql2.UserProfileAdapter4
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SupportedTeamAdapter : Adapter<UserInfosAndroidQuery.UserInfosAndroidUser> {
    val RESPONSE_NAMES = listOf("__typename", "supportedTeam")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserInfosAndroidQuery.UserInfosAndroidUser {
        var _rTypename: String? = null
        var _rSupportedTeam: UserInfosAndroidQuery.SupportedTeamFragmentRef? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rTypename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // supportedTeam is wrapped in Adapters.nullable and is never forced, so a null or
                // absent team ends up as null.
                1 -> _rSupportedTeam = Adapters.nullable(Adapters.typedAdapter(TypedValueAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the start of the same object
        reader.rewind()
        // This call must come after the rewind, so that the fragment adapter reads the object's
        // keys from the beginning rather than from where the first loop stopped.
        val _rUserInfos = UserProfileAdapter4.fromJson(reader, customScalarAdapters)
        // Only __typename is required here; the !! throws if it was missing.
        return UserInfosAndroidQuery.UserInfosAndroidUser(
            __typename = _rTypename!!,
            supportedTeam = _rSupportedTeam,
            userInfo = _rUserInfos,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfosAndroidQuery.UserInfosAndroidUser) {
        writer.writeField("__typename", value.__typename, Adapters.StringAdapter, customScalarAdapters)
        writer.writeField("supportedTeam", value.supportedTeam, Adapters.nullable(Adapters.typedAdapter(TypedValueAdapter, true)), customScalarAdapters)
        // No field name is written before this call, so the fragment's output sits beside
        // __typename and supportedTeam in the same object.
        UserProfileAdapter4.toJson(writer, customScalarAdapters, value.userInfo)
    }
}
