// Stand-in for the obfuscated kotlinx.serialization serializer lookup (a = serializer(module, type)).
package h80

import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

object n_2 {
    @JvmStatic
    fun a(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)
}
