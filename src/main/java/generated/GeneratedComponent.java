package generated;

/**
 * Marker of the generated components, so that Hilt's EntryPoints casts them directly.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
