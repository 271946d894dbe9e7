/*
 * Puts a reference 16dp below the parent's top and fills the width between the progress
 * reference's end and the parent's end, with 16dp margins on both sides.
 */
package app.league.division

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

public fun ConstrainScope.ChipConstraints(progress: ConstrainedLayoutReference) {

      val margin = 16.dp;

      top.linkTo(parent.top, margin);
      start.linkTo(progress.end, margin);
      end.linkTo(parent.end, margin);
      width = Dimension.fillToConstraints;
   }
