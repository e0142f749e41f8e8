/*
 * Checker Framework qualifier beneath MultiValueChecker whose value lists Java expressions; the
 * framework parses each string as code, such as this.size.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.JavaExpression;

@SubtypeOf(MultiValueChecker.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMultiValue {
    @JavaExpression
    String[] value();
}
