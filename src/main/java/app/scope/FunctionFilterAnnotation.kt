/*
 * getAnnotationName gives this annotation's fully qualified class name as an FqName, for matching
 * annotated functions.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Marks a function that [FunctionPredicate.SkipAnnotatedFilter] leaves out.
 */
annotation class FunctionFilterAnnotation {
    companion object {
        @JvmStatic
        fun getAnnotationName(): FqName = FqName(FunctionFilterAnnotation::class.java.name)
    }
}
