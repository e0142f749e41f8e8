package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * Supplies a class descriptor's constructors, supertypes, named functions and nested class names;
 * each query returns a collection, which may be empty.
 */
interface MemberProvider {
    fun getConstructors(
        classDescriptor: ClassDescriptor
    ): Collection<c_2>

    /**
     * Returns the supertypes of the class with the given descriptor.
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2>

    fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<s0_2>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Answers every query with an empty list, so a class gets no constructors, supertypes,
     * functions or nested class names from it.
     */
    object EmptyMemberProvider : MemberProvider {
        override fun getConstructors(
            classDescriptor: ClassDescriptor
        ): Collection<c_2> = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2> =
            emptyList()

        override fun getFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<s0_2> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }
}
