package app.squad3

/**
 * Same shape as SquadModelHolder: it only exposes a SquadMapper.
 */
class SquadModelWrapper(
  public val modelMapper: SquadMapper
)
