package gamerecap

/** The daily recap's challenge part: the user's challenges the day's games count in, and the points won there. */
typealias ChallengeState = pages.RecapBonusInfo<telnovan.DranoVio>
