package analytics;

/**
 * Module instance that the singleton component receives for its analytics bindings; the bindings are built by the component itself.
 */
public final class AnalyticsModule {
}
