/*
 * Empty interface that takes every member from TypeSystemContext and adds none.
 */
package app.model;

public interface TypeSystemContextExtension extends TypeSystemContext {
}
