// Stand-in for the obfuscated kotlinx.serialization top-level serializer(module, type) lookup.
package h80

import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

fun serializer(module: SerializersModule, type: KType): KSerializer<Any?> = n_2.a(module, type)
