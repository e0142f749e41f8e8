package app.model;

/**
 * Adds no members; it only marks a SimpleTypeMarker with this variant.
 */
public interface SimpleTypeVariant extends SimpleTypeMarker {

}
