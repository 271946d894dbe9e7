// Stands in for Compose's size, padding and offset modifiers as extension functions under their short names:
// fillMaxHeight (c, d), fillMaxSize (f), fillMaxWidth (g, h), height (i), size (q, r), width (v),
// wrapContentHeight (y), wrapContentSize (z), wrapContentWidth (A), padding (g with horizontal and vertical, h with one value for all sides, j) and offset (c with x and y).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

fun Modifier.c(fraction: Float): Modifier = fillMaxHeight(fraction)
fun Modifier.c(x: Dp = 0.dp, y: Dp = 0.dp): Modifier = offset(x, y)
fun Modifier.d(): Modifier = fillMaxHeight()
fun Modifier.f(): Modifier = fillMaxSize()
fun Modifier.g(fraction: Float): Modifier = fillMaxWidth(fraction)
fun Modifier.g(horizontal: Dp, vertical: Dp): Modifier = padding(horizontal, vertical)
fun Modifier.h(): Modifier = fillMaxWidth()
fun Modifier.h(all: Dp): Modifier = padding(all)
fun Modifier.i(height: Dp): Modifier = height(height)
fun Modifier.i(height: Int): Modifier = height(height.dp)
fun Modifier.j(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    padding(start, top, end, bottom)
fun Modifier.q(size: Dp): Modifier = size(size)
fun Modifier.r(size: DpSize): Modifier = size(size)
fun Modifier.v(width: Dp): Modifier = width(width)
fun Modifier.v(width: Int): Modifier = width(width.dp)
fun Modifier.y(): Modifier = wrapContentHeight()
fun Modifier.z(): Modifier = wrapContentSize()
fun Modifier.A(): Modifier = wrapContentWidth()
