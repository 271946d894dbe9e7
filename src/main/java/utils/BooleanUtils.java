package utils;

/**
 * Module instance that the singleton component receives for its feature-flag bindings; the bindings are built by the component itself.
 */
public final class BooleanUtils {
}
