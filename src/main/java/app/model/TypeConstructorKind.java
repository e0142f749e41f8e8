package app.model;

/**
 * Adds no members; it only marks a TypeConstructorMarker with this kind.
 */
public interface TypeConstructorKind extends TypeConstructorMarker {
}
