/*
 * Maps each Variance constant one-to-one onto its TypeVariance counterpart; @JvmStatic lets Java
 * callers invoke it as a static method.
 */
package app.model

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

object TypeVarianceMapper {
    @JvmStatic
    fun toTypeVariance(variance: Variance): TypeVariance {
        return when (variance) {
            Variance.INVARIANT -> TypeVariance.INV
            Variance.IN_VARIANCE -> TypeVariance.IN
            Variance.OUT_VARIANCE -> TypeVariance.OUT
        }
    }
}
