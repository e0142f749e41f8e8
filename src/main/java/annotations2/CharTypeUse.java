package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeKind;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.UpperBoundFor;

/**
 * DefaultFor and UpperBoundFor both cover primitive char and boxed Character; edit them together so they stay
 * identical.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(MetaTypeUse.class)
@DefaultFor(typeKinds = { TypeKind.CHAR }, types = Character.class)
@UpperBoundFor(typeKinds = { TypeKind.CHAR }, types = Character.class)
public @interface CharTypeUse {}
