/*
 * Empty interface that extends TypeConstructorMarker without adding any members.
 */
package app.model;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public interface TypeConstructorKind extends TypeConstructorMarker {
}
