package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qual.QualifierMeta;
import qual.QualifierRule;

/**
 * An empty QualifierMeta makes this the head of the chain that AnnotatedType and BoundedType point
 * into.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierMeta({})
@QualifierRule
public @interface ContainerType {
}
