package publicprofile;

/**
 * Module instance that the singleton component receives for its configuration bindings; the bindings are built by the component itself.
 */
public final class ConfigModule {
}
