// Stands in for Compose's ColorKt under the v1 name: Color from an ARGB Long (c), in the unboxed view its callers box
// with v1.k1_2(value) (the Color's packed value as a Long), as app.graphics.paint.m1_2Long does.
package v1

object m1_2 {
    fun c(argb: Long): Long = app.graphics.paint.m1_2Long.c(argb)
}
