/*
 * Collects string "code" values from d's entries; empty when d is null.
 */
package app.graphql

import i9.b0_2
import i9.g_2

fun <T : b0_2.a_2> g_2<T>.extractErrorCodes(): List<String> {
    return d?.mapNotNull { error ->
        error.d?.get("code") as? String
    } ?: emptyList()
}
