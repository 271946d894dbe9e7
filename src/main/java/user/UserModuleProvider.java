package user;

/**
 * Marker of the component that provides the user module's bindings.
 */
public interface UserModuleProvider {
}
