package player;

/**
 * A subscriber that session.Dependency pairs with its mutex; the pair compares and prints it as a
 * value.
 */
public interface PlayerComponent {
}
