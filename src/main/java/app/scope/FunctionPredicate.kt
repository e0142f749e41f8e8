package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2

/**
 * Decides, for a given class, whether a function descriptor is kept.
 */
interface FunctionPredicate {
    fun accept(
        classDescriptor: ClassDescriptor,
        functionDescriptor: s0_2
    ): Boolean

    /**
     * Keeps every function, whatever its class or annotations.
     */
    object AcceptAllFilter : FunctionPredicate {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: s0_2
        ): Boolean = true
    }

    // Rejects functions that carry the filter annotation.
    object SkipAnnotatedFilter : FunctionPredicate {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: s0_2
        ): Boolean = !functionDescriptor.annotations.I0(FunctionFilterAnnotation.getAnnotationName())
    }
}
