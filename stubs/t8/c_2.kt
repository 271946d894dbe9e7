// Stand-in for the obfuscated Amplitude Identify (a = one user-property operation: 1 = set, 3 = add): hands on to
// com.amplitude.core.events.Identify.
package t8

import com.amplitude.core.events.Identify

open class c_2 {
    val raw = Identify()

    fun a(operation: Int, property: String, value: Any): c_2 {
        if (operation == 3) raw.add(property, (value as Number).toLong()) else raw.set(property, value)
        return this
    }
}
