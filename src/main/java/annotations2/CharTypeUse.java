package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeKind;

import pe.e0_2;
import pe.e_2;
import pe.h0_2;

/**
 * e_2 and h0_2 both cover primitive char and boxed Character; edit them together so they stay
 * identical.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e0_2(MetaTypeUse.class)
@e_2(typeKinds = { TypeKind.CHAR }, types = Character.class)
@h0_2(typeKinds = { TypeKind.CHAR }, types = Character.class)
public @interface CharTypeUse {}
