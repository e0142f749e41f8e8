/*
 * Empty interface that extends KotlinTypeKind without adding any members.
 */
package app.model;

public interface DerivedKotlinTypeKind extends KotlinTypeKind {
}
