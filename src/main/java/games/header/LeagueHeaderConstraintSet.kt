/*
 * Places the league header's ten children, found by their layout id strings, against the parent
 * and against one another. Every top anchor counts from the parent's top, so topPaddingDp shifts
 * the whole header down. The avatarCoins and diamonds row is the hub: telsaTo, avatar and, through
 * telsaTo, leftPins hang off it. leagueInfo carries rightPins, while the background strips and
 * tabRow are anchored to the parent alone.
 */
package games.header

import app.eldetix.PIN_SIZE_DP
import com.selmenix.games.ui.ContentWidth
import com.selmenix.games.ui.ItemSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

// Constraint set of the league header; children are looked up by their layout id strings.
class LeagueHeaderConstraintSet(
    private val topPaddingDp: Float
) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val background = scope.createRefFor("Background")
        val avatarCoins = scope.createRefFor("AvatarCoins")
        val avatar = scope.createRefFor("Avatar")
        val diamonds = scope.createRefFor("Diamonds")
        val collapseBackground = scope.createRefFor("CollapseBackground")
        val telsaTo = scope.createRefFor("TelsaTo")
        val leagueInfo = scope.createRefFor("LeagueInfo")
        val leftPins = scope.createRefFor("LeftPins")
        val rightPins = scope.createRefFor("RightPins")
        val tabRow = scope.createRefFor("TabRow")

        // This expression repeats the first value in TelsaToTopConstraint; keep the two equal.
        scope.constrain(background) {
            height = Dimension.value((ContentWidth + topPaddingDp + BoostLevel.headerOffset).dp)
            // fillToConstraints between parent start and end makes the strip span the full width.
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }

        scope.constrain(collapseBackground) {
            // The collapsed strip ends at topPaddingDp + ItemSize, the same offset where tabRow
            // starts.
            height = Dimension.value((ItemSize + topPaddingDp).dp)
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }

        scope.constrain(avatarCoins) {
            start.linkTo(parent.start, 16.dp)
            // avatarCoins and diamonds link to each other, forming a horizontal chain that shares
            // the width between the 16dp outer margins, with an 8dp gap between them.
            end.linkTo(diamonds.start, 8.dp)
            // Example: a topPaddingDp of 24 puts this row 32dp below the parent's top.
            top.linkTo(parent.top, (topPaddingDp + 8f).dp)
            height = Dimension.value(40.dp)
            width = Dimension.fillToConstraints
        }

        scope.constrain(diamonds) {
            start.linkTo(avatarCoins.end)
            end.linkTo(parent.end, 16.dp)
            // Linking both top and bottom to avatarCoins, with the same 40dp height, aligns
            // diamonds exactly with that row.
            top.linkTo(avatarCoins.top)
            bottom.linkTo(avatarCoins.bottom)
            height = Dimension.value(40.dp)
            width = Dimension.fillToConstraints
        }

        // telsaTo depends on avatarCoins, and leftPins in turn depends on telsaTo.bottom.
        scope.constrain(telsaTo) {
            start.linkTo(avatarCoins.start)
            top.linkTo(avatarCoins.top)
            height = Dimension.value(40.dp)
            // Width is 34% of the parent, and the box starts at avatarCoins' left edge,
            // overlapping it.
            width = Dimension.percent(0.34f)
        }

        scope.constrain(leagueInfo) {
            // Only the end and top are anchored, so the box hugs the parent's right edge at 48%
            // width.
            end.linkTo(parent.end)
            top.linkTo(parent.top, topPaddingDp.dp)
            height = Dimension.value((ItemSize - 4f).dp)
            width = Dimension.percent(0.48f)
        }

        scope.constrain(avatar) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // avatarCoins ends at topPaddingDp + 48dp, so avatar starts at topPaddingDp + 76dp,
            // and the 1:2 ratio gives an 86dp width from the 172dp height.
            top.linkTo(avatarCoins.bottom, 28.dp)
            height = Dimension.value(172.dp)
            width = Dimension.ratio("1:2")
        }

        scope.constrain(leftPins) {
            height = Dimension.wrapContent
            width = Dimension.value(PIN_SIZE_DP)
            start.linkTo(parent.start, 9.dp)
            // telsaTo shares avatarCoins' top and 40dp height, so leftPins starts where the
            // avatarCoins row ends.
            top.linkTo(telsaTo.bottom)
        }

        scope.constrain(rightPins) {
            height = Dimension.wrapContent
            width = Dimension.wrapContent
            // rightPins is right-aligned with leagueInfo and sits directly below it.
            end.linkTo(leagueInfo.end)
            top.linkTo(leagueInfo.bottom)
        }

        scope.constrain(tabRow) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, (topPaddingDp + ItemSize).dp)
            height = Dimension.value(BoostLevel.tabRowHeight.dp)
            width = Dimension.matchParent
        }
    }
}
