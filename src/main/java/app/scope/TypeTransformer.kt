/*
 * Lets callers rewrite the type already computed for a class id, and IdentityTypeTransformer
 * returns that type unchanged.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface TypeTransformer {
    /**
     * Receives the class id together with its computed type.
     */
    fun transformType(
        classId: ClassId,
        computedType: SimpleType
    ): SimpleType

    object IdentityTypeTransformer : TypeTransformer {
        override fun transformType(
            classId: ClassId,
            computedType: SimpleType
        ): SimpleType = computedType
    }
}
