/*
 * Declares a runtime-retained type-use qualifier that, through UnitsMultiple, stands for the
 * kilo-prefixed form of Quantity and sits below Interface in the checker's qualifier hierarchy.
 */
package units;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;
import org.checkerframework.checker.units.qual.UnitsMultiple;

import org.checkerframework.framework.qual.SubtypeOf;

@UnitsMultiple(prefix = Prefix.kilo, quantity = Quantity.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@SubtypeOf(Interface.class)
public @interface PrefixedQuantity {
}
