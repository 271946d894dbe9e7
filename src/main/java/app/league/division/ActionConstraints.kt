/*
 * Places a reference 16dp below the body, stretched between the parent's start and end at a fixed
 * 40dp height and pinned to the parent's bottom.
 */
package app.league.division

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.ui.transition.setSelection as visibleWhen
import league.ui2.LeagueItem.DivisionItem

public fun ConstrainScope.ActionConstraints(body: ConstrainedLayoutReference, divisionItem: DivisionItem) {

      top.linkTo(body.bottom, 16.dp);
      start.linkTo(parent.start);
      end.linkTo(parent.end);
      bottom.linkTo(parent.bottom);
      // Passes true only when the item has a non-null stepState.
      visibleWhen(divisionItem.stepState != null);
      width = Dimension.fillToConstraints;
      height = Dimension.value(40.dp);
   }
