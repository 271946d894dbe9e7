package ui.autosize

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier comes first and the fixed width is chained after it.
 */
@Composable
fun SpacerWidth(
    modifier: Modifier = Modifier,
    width: Dp,
) = Spacer(modifier.width(width))

/**
 * With fill = true, the spacer takes its weight share of the column's leftover height.
 */
@Composable
fun ColumnScope.ColumnSpacer(
    weight: Float = 1F,
) = Spacer(modifier = Modifier.weight(weight, fill = true))

@Composable
fun RowScope.RowSpacer(
    weight: Float = 1F,
) = Spacer(modifier = Modifier.weight(weight, fill = true))

@Composable
fun SpacerHeight(
    modifier: Modifier = Modifier,
    height: Dp,
) = Spacer(modifier.height(height))

// The other forms in which the screens call the spacers: the size alone, in dp or as a number of dp.

@Composable
fun SpacerWidth(width: Dp) = SpacerWidth(Modifier, width)

@Composable
fun SpacerWidth(width: Int) = SpacerWidth(Modifier, width.dp)

@Composable
fun SpacerWidth(width: Float) = SpacerWidth(Modifier, width.dp)

/** With no size given: the 8dp gap that the screens use most. */
@Composable
fun SpacerWidth() = SpacerWidth(Modifier, 8.dp)

@Composable
fun SpacerHeight(height: Dp) = SpacerHeight(Modifier, height)

@Composable
fun SpacerHeight(height: Int) = SpacerHeight(Modifier, height.dp)

@Composable
fun SpacerHeight(height: Float) = SpacerHeight(Modifier, height.dp)

@Composable
fun ColumnScope.ColumnSpacer(height: Dp) = Spacer(Modifier.height(height))

@Composable
fun RowScope.RowSpacer(width: Dp) = Spacer(Modifier.width(width))
