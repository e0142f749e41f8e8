/*
 * Empty interface that extends KotlinTypeMarker without adding any members.
 */
package app.model;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public interface KotlinTypeKind extends KotlinTypeMarker {
}
