/*
 * Checker Framework qualifier below TypeUseMarker; its empty target forbids writing it in source,
 * so it takes effect only as the hierarchy default, and InvisibleQualifier hides it from printed
 * types.
 */
package typeuse.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})

@SubtypeOf(TypeUseMarker.class)

@DefaultQualifierInHierarchy
@InvisibleQualifier
public @interface UntargetedMarker {

}
