package app.model;

public interface TypeConstructorVariant extends TypeConstructorMarker {
}
