/*
 * Gives a reference a fixed 12dp width, 22dp in from the parent's start. Its height stretches from
 * the parent's top down to the body's top.
 */
package app.league.division

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

public fun ConstrainScope.TitleConstraints(body: ConstrainedLayoutReference) {

      top.linkTo(parent.top);
      start.linkTo(parent.start, 22.dp);
      bottom.linkTo(body.top);
      width = Dimension.value(12.dp);
      height = Dimension.fillToConstraints;
   }
