package network;

/**
 * Module instance that the singleton component receives for its network bindings; the bindings are built by the component itself.
 */
public final class NetworkModule {
}
