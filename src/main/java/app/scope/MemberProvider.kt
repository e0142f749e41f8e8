/*
 * Abstracts how a class's members are looked up from its descriptor: constructors, supertypes,
 * functions with a given name, and nested class names. Every query takes the class descriptor and
 * returns a collection, so callers never handle null results. EmptyMemberProvider answers every
 * query with an empty list and so reports no members at all.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface MemberProvider {
    fun getConstructors(
        classDescriptor: ClassDescriptor
    ): Collection<ClassConstructorDescriptor>

    /**
     * Returns the supertypes of the class with the given descriptor.
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Lookup is by name, so a caller needing several functions must query once for each name.
     */
    fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<SimpleFunctionDescriptor>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Stateless singleton with no members of any kind, usable wherever a provider is required but
     * nothing should be found.
     */
    object EmptyMemberProvider : MemberProvider {
        override fun getConstructors(
            classDescriptor: ClassDescriptor
        ): Collection<ClassConstructorDescriptor> = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> =
            emptyList()

        override fun getFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<SimpleFunctionDescriptor> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }
}
