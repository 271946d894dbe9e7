package app.challenge.ui

/** The pages of the challenge creation flow, in the order they are shown. */
enum class CreateChallengeStep { COMPETITIONS, DATES, CUSTOMISATION, PERMISSION, INVITATIONS, SHARE }
