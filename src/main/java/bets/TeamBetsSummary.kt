package bets

/** The challenges a day's bets count in, with the points their won odds bring. */
typealias TeamBetsSummary = pages.RecapBonusInfo<telnovan.DranoVio>
