package challenge.creation

/** Steps of the create-challenge flow, in the order they are taken (SelectTabCoroutine goes back by ordinal). */
enum class CreateChallengeTab { COMPETITIONS, DATES, CUSTOMISATION, PERMISSION, INVITATIONS, SHARE }
