/*
 * Empty interface that extends SimpleTypeMarker without adding any members.
 */
package app.model;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public interface SimpleTypeKind extends SimpleTypeMarker {
}
