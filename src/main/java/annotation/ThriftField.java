/*
 * A runtime-visible field annotation that ties a struct field to its wire id so reflective
 * marshalling can find it.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a struct field for MarshalHelper: its Thrift field id, and the index of its presence bit
 * (negative when the field has none).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ThriftField {
    /**
     * Must match the id the other side uses for this field on the wire.
     */
    short id();

    int isSetIndex() default -1;
}
