// Stands in for Compose's ColorKt builders in the unboxed view that AppColors and ShadowColors declare their fields
// in: a Color from an ARGB Int (b) or Long (c), as its packed value (a Long), for which Compose has no single public
// member.
package app.graphics.paint

import androidx.compose.ui.graphics.Color

object m1_2Long {
    fun b(argb: Int): Long = Color(argb).value.toLong()
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
