/*
 * Shows a modal bottom sheet only while a caller-supplied predicate holds. The predicate runs in a
 * block keyed on key, and its result goes into a state remembered per key. The sheet is composed
 * only while that state is true, with every styling argument and the content passed straight
 * through.
 */
package app.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.d6_2
import app.dialog.f0_2
import app.dialog.g6_2
import app.dialog.q8_2
import app.dialog.u1_2
import app.dialog.y8_2
import d1.o3_2
import d1.q0_2
import e0.m2_2
import e0.n1_2
import e0.p2_2
import app.graphics.paint.c4_2

/**
 * contentColor's default is computed from containerColor, because Kotlin defaults may read earlier
 * parameters, so passing only a containerColor also changes the default content color.
 */
@Composable
fun ModalSheet(
    key: Any?,
    predicate: () -> Boolean,
    controller: y8_2 = g6_2.d(),
    onDismissRequest: () -> Unit = EmptyContent,
    tonalElevation: Float = f0_2.c,
    shape: c4_2 = q8_2.a(2),
    containerColor: Long = u1_2.d(35),
    contentColor: Long = u1_2.b(containerColor),
    shadowElevation: Float = f0_2.b,
    scrimColor: Long = f0_2.b(),
    sheetContent: (@Composable () -> Unit)? = {},
    modifier: m2_2 = n1_2(
        p2_2.a_2.c().g
    ),
    sheetState: d6_2 = d6_2(j3.f0_2.Inherit, true, true),
    content: @Composable () -> Unit = {}
) {
    // Starts false and is recreated whenever key changes, so a new key hides the sheet until the
    // keyed block runs the predicate again.
    val predicateExceptionState = remember(key) {
        o3_2.g(false)
    }
    // Re-checks the predicate for each key; the controller is told to close the sheet when it no longer holds.
    q0_2.d(key) {
        val shown = predicate()
        if (!shown) controller.b()
        predicateExceptionState.value = shown
    }
    if (predicateExceptionState.value) {
        g6_2.a(
            onDismissRequest,
            null,
            controller,
            tonalElevation,
            shape,
            containerColor,
            contentColor,
            shadowElevation,
            scrimColor,
            sheetContent,
            modifier,
            sheetState
        ) {
            content()
        }
    }
}
