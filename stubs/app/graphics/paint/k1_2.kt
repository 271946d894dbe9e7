// Stands in for androidx.compose.ui.graphics.Color under the short name AppColors and ShadowColors print their
// colours with: toString of a Color in its unboxed view (its packed value as a Long), for which Compose has no
// single public member.
package app.graphics.paint

import androidx.compose.ui.graphics.Color

typealias k1_2 = Color

fun Color.Companion.h(color: Long): String = Color(color.toULong()).toString()
