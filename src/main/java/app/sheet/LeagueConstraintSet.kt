/*
 * Maps string ids to constraint rules for the league screen; each createRefFor id must equal a
 * composable's layoutId, and topOffset goes to the bottom sheet and front background rules.
 */
package app.sheet

import androidx.constraintlayout.compose.ConstraintSetScope

class LeagueConstraintSet(
    val topOffset: Float
): Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            // All references are created before any constrain call because some rules take another
            // reference, such as the title rule taking the logo.
            val logo = createRefFor("Logo")
            val title = createRefFor("Title")
            val bottomSheet = createRefFor("BottomSheet")
            val frontBackground = createRefFor("FrontBackground")
            val backArrow = createRefFor("BackArrow")
            val infoRow = createRefFor("InfoRow")
            val settings = createRefFor("Settings")
            val tabRow = createRefFor("TabRow")
            val separator = createRefFor("Separator")
            constrain(bottomSheet, PaddedConstraints(topOffset))
            constrain(infoRow, IconConstraints(title))
            constrain(tabRow, HeaderConstraints(infoRow))
            constrain(separator, LabelConstraints(tabRow))
            constrain(settings, ColumnConstraints(title, logo))
            constrain(frontBackground, SpacedConstraints(topOffset))
            constrain(logo, LogoConstraints2.instance)
            constrain(backArrow, CompactLogoConstraints.instance)
            // The logo starts 28dp down and is 80dp tall, so the title's top lands at 28 + 80 + 8
            // = 116dp.
            constrain(title, TitleConstraints2(logo))
        }
    }
}
