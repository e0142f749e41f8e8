package app.model;

/**
 * Adds no members; it only marks a KotlinTypeMarker with this kind.
 */
public interface KotlinTypeKind extends KotlinTypeMarker {
}
