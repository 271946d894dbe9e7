package app.sheet

import app.layout.a0_2

class LeagueConstraintSet(
    val topOffset: Float
): Function1<a0_2, Unit> {
    override fun invoke(p: a0_2) {
        with(p) {
            val logo = a0_2.d("Logo")
            val title = a0_2.d("Title")
            val bottomSheet = a0_2.d("BottomSheet")
            val frontBackground = a0_2.d("FrontBackground")
            val backArrow = a0_2.d("BackArrow")
            val infoRow = a0_2.d("InfoRow")
            val settings = a0_2.d("Settings")
            val tabRow = a0_2.d("TabRow")
            val separator = a0_2.d("Separator")
            // topOffset feeds both the bottom sheet and the front background, so changing it moves
            // both.
            c(bottomSheet, PaddedConstraints(topOffset))
            c(infoRow, IconConstraints(title))
            c(tabRow, HeaderConstraints(infoRow))
            c(separator, LabelConstraints(tabRow))
            c(settings, ColumnConstraints(title, logo))
            c(frontBackground, SpacedConstraints(topOffset))
            c(logo, LogoConstraints2.instance)
            c(backArrow, CompactLogoConstraints.instance)
            // Uses the same logo reference created above, so the title's vertical position follows
            // the logo's bottom.
            c(title, TitleConstraints2(logo))
        }
    }
}
