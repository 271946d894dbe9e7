package bets

/** Which bet section the friend-bets screen shows for today: no bet yet, the games, or the make-your-bet prompt. */
enum class BetSection { NoBet, Games, MakeYourBet }
