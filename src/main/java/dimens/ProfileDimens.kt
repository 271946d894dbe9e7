package dimens

import androidx.compose.ui.unit.dp

/** Height of a profile header once collapsed: the row of its back and action buttons. */
val CollapsedHeaderHeight = 64.dp
