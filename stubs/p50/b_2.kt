// Stand-in for the obfuscated compose-destinations DestinationsNavTypeSerializer (b = fromRouteString).
package p50

interface b_2<T> {
    fun b(routeStr: String): T
}
