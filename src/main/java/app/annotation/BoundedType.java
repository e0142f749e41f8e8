package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import qual.QualifierBound;
import qual.QualifierBounds;
import qual.QualifierMeta;

/**
 * Its QualifierMeta names AnnotatedType, which in turn names ContainerType, forming one chain.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierMeta(AnnotatedType.class)
@QualifierBound(TypeUseLocation.LOWER_BOUND)
@QualifierBounds({
    // Both explicit bound locations are listed here, while QualifierBound names only LOWER_BOUND.
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND
})
public @interface BoundedType {
}
