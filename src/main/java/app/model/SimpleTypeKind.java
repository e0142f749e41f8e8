package app.model;

/**
 * Adds no members; it only marks a SimpleTypeMarker with this kind.
 */
public interface SimpleTypeKind extends SimpleTypeMarker {
}
