/*
 * Polymorphic Checker Framework qualifier for the hierarchy whose top is MarkerChecker, written on
 * type uses and type parameters and kept at runtime.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@PolymorphicQualifier(MarkerChecker.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker {}
