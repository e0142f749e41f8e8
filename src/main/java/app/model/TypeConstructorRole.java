package app.model;

/**
 * Adds no members; it only marks a TypeConstructorMarker with this role.
 */
public interface TypeConstructorRole extends TypeConstructorMarker {
}
