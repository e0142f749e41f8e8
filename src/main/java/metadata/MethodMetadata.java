/*
 * Kept at runtime and allowed on methods only, so reflection can read it. Only ids must be given:
 * exceptionIds defaults to empty, and oneway defaults to false, so a call expects a reply unless
 * it is marked.
 */
package metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service interface method for the reflective client (ClientFactory): the Thrift field
 * ids of its arguments and of its declared exceptions, and whether it waits for no reply.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodMetadata {
    short[] ids();

    short[] exceptionIds() default {};

    boolean oneway() default false;
}
