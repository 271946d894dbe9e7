package views;

/**
 * Marker of the component that view-scoped entry points are looked up on.
 */
public interface ViewComponent {
}
