// Stand-in for the obfuscated kotlinx.serialization Json (a = decodeFromString, b = encodeToString, b = the
// serializers module), also known to the files as m80.Json, JsonStore and JsonFormat; hands on to the real Json.
package m80

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule

typealias Json = a_2
typealias JsonStore = a_2
typealias JsonFormat = a_2

open class a_2(val json: kotlinx.serialization.json.Json) : kotlinx.serialization.StringFormat {
    override val serializersModule: SerializersModule get() = json.serializersModule
    val b: SerializersModule get() = json.serializersModule

    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
        json.decodeFromString(deserializer, string)

    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)

    fun <T> a(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

    fun <T> b(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
}
