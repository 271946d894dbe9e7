/*
 * Moves the query's root data in both directions. fromJson collects the userBrireFen list, and
 * toJson writes it back with the same list and nullability wrapping, so a change to one direction
 * has to be made in the other as well.
 */
package app.graphql.adapters

import app.graphql.UserBrireFenAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Root Data adapter for UserBrireFenAndroidQuery, with a single list field read by
 * BetsStatsAdapter.
 */
object BrireFenAdapter : Adapter<UserBrireFenAndroidQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserBrireFenAndroidQuery.Data {
        var userBrireFen: List<UserBrireFenAndroidQuery.UserBrireFen>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each list element is parsed by BetsStatsAdapter under the wrapping that toJson
                // also uses. A second userBrireFen key would replace the list read first.
                0 -> userBrireFen = Adapters.list(Adapters.withNullability<UserBrireFenAndroidQuery.UserBrireFen>(BetsStatsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when userBrireFen is absent or null. An empty list is
        // accepted.
        return UserBrireFenAndroidQuery.Data(userBrireFen = userBrireFen!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserBrireFenAndroidQuery.Data
    ) {
        writer.name("userBrireFen")
        Adapters.list(Adapters.withNullability<UserBrireFenAndroidQuery.UserBrireFen>(BetsStatsAdapter, false)).toJson(writer, customScalarAdapters, value.userBrireFen)
    }

    val RESPONSE_NAMES = listOf(
        "userBrireFen"
    )
}
