/*
 * Decides, for each function of a class described by Kotlin reflection descriptors, whether that
 * function is kept, with callers passing every class and function pair to accept. Two stateless
 * singletons implement it.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionPredicate {
    fun accept(
        classDescriptor: ClassDescriptor,
        functionDescriptor: SimpleFunctionDescriptor
    ): Boolean

    /**
     * Keeps every function, whatever its class or annotations.
     */
    object AcceptAllFilter : FunctionPredicate {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: SimpleFunctionDescriptor
        ): Boolean = true
    }

    // Rejects functions that carry the filter annotation.
    object SkipAnnotatedFilter : FunctionPredicate {
        /**
         * Looks only at the function's own annotations, and the class descriptor is ignored.
         */
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: SimpleFunctionDescriptor
        ): Boolean = !functionDescriptor.annotations.hasAnnotation(FunctionFilterAnnotation.getAnnotationName())
    }
}
