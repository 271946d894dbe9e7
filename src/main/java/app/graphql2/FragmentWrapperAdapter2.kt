/*
 * Reads a User.NewCard in two passes over one JSON object: first its __typename, then the whole
 * object again through ChallengeAdapter for the userCard fragment. Writing emits __typename and
 * then the fragment's fields into the same object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FragmentWrapperAdapter2: Adapter2<User.NewCard> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User.NewCard {
        var typename: String? = null
        loop@ while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // hand the same object over to the fragment adapter
        reader.rewind()
        // Thanks to the rewind, ChallengeAdapter starts from the object's first field rather than
        // where the __typename loop stopped.
        val userCard = ChallengeAdapter.read(reader, customScalarAdapters)
        // __typename is required, so its absence throws at !!.
        return User.NewCard(typename!!, userCard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User.NewCard) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChallengeAdapter.apply { write(writer, customScalarAdapters, value.userCard) }
    }
}
