package app.pointer

/**
 * The init block runs once, on first access to PointerIds.
 */
public object PointerIds {
  public val Primary: PointerKind = PointerKind(1000)

  init {
    // These instances are constructed but not kept.
    PointerKind(1007)
    PointerKind(1008)
    PointerKind(1002)
  }
}
