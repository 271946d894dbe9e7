package app.challenge4

/** The action button of the challenge-ended sheet: create a new challenge, see the rewards or the ranking. */
enum class ChallengeEndedSheetButtonType { Create, Rewards, Ranking }
