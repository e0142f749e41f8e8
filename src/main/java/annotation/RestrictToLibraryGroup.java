/*
 * A source-only marker for types, itself marked RestrictTo with the library-group-prefix scope, so
 * tools flag uses outside that group.
 */
package annotation;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public @interface RestrictToLibraryGroup {}
