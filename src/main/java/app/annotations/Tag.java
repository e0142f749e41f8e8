/*
 * Qualifier directly below Qualified, next to Label, holding a string array in value; Bounded is
 * declared beneath both Tag and Label.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(Qualified.class)
public @interface Tag {
    String[] value();
}
