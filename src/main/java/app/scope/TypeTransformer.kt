package app.scope

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.j0_2

interface TypeTransformer {
    fun transformType(
        classId: ClassId,
        computedType: j0_2
    ): j0_2

    /**
     * Returns the computed type unchanged and ignores the class id.
     */
    object IdentityTypeTransformer : TypeTransformer {
        override fun transformType(
            classId: ClassId,
            computedType: j0_2
        ): j0_2 = computedType
    }
}
