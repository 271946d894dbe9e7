// Stand-in for the obfuscated threetenbp Clock (a_3 = system clock of a zone, a = its zone).
package h90

class a_2(@JvmField val a: r_2) {
    companion object {
        @JvmStatic fun a_3(zone: r_2) = a_2(zone)
    }
}
