/*
 * Lets code that passes the composer by hand call the AnimatedCounter composable. It does this by
 * casting a composable lambda to its plain function form, which takes the composer and a changed
 * value.
 */
package app.counter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Wrapping AnimatedCounter in a lambda gives a value that can be cast. The call passes 0 as
 * changed, and the changed and default parameters go unused.
 */
private val animatedCounter: @Composable (Long, Modifier, TextStyle) -> Unit =
    { value, modifier, style -> AnimatedCounter(value, modifier, style) }

/** AnimatedCounter in the form explicit-composer code calls it. */
@Suppress("UNCHECKED_CAST")
fun AnimatedCounter(value: Long, modifier: Modifier, style: TextStyle, composer: Composer, changed: Int, default: Int) =
    (animatedCounter as (Long, Modifier, TextStyle, Composer, Int) -> Unit)(value, modifier, style, composer, 0)
