package app.model;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Checks a relation between two simple types.
 */
public interface ModelMatcher {

  /**
   * Argument order matters: the first is tested as subtype of the second.
   */
  boolean matches(@NotNull SimpleTypeMarker subtype, @NotNull SimpleTypeMarker supertype);
}
