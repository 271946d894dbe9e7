package user;

/**
 * Module instance that the singleton component receives for its user bindings; the bindings are built by the component itself.
 */
public final class UserModule {
}
