package imageres

/**
 * Wraps a resource id.
 */
internal class ResourceId(val resId: Int)
