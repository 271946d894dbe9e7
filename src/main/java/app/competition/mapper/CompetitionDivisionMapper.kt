package app.competition.mapper

/** Handed to CompetitionFragmentMapper by the app component; no member of it is called. */
class CompetitionDivisionMapper
