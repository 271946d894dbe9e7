package features;

/**
 * Module instance that the singleton component receives for its feature bindings; the bindings are built by the component itself.
 */
public final class FeatureModule {
}
