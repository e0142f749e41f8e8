/*
 * Declares, without bodies or state, the queries and conversions a type checker needs over the
 * type-model marker interfaces imported from the Kotlin reflection internals, and inherits further
 * members from ModelMatcher. An implementation supplies every operation declared here. Inputs and
 * outputs are marker types, Booleans, Ints, variance values or lists of markers, so the result of
 * one call can be passed straight into another that takes the same marker type.
 */
package app.model

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RawTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

/**
 * Operations on the type model markers used during type checking.
 */
interface TypeSystemContext: ModelMatcher {
    /**
     * Both this member and the next take a FlexibleTypeMarker and declare a non-null
     * SimpleTypeMarker result, so an implementation must produce a simple type for every flexible
     * input.
     */
    fun d(type: FlexibleTypeMarker): SimpleTypeMarker
    fun f(type: FlexibleTypeMarker): SimpleTypeMarker


    fun K(type: CapturedTypeMarker): Boolean

    /**
     * Takes a CaptureStatus alongside the type and declares a nullable result, so callers must
     * handle null.
     */
    fun e0(type: SimpleTypeMarker, status: CaptureStatus): SimpleTypeMarker?

    fun B(type: KotlinTypeMarker): Boolean

    /**
     * Takes a list of types and returns a single type; the declaration sets no rule for an empty
     * list, so that case is left to the implementation.
     */
    fun M(types: List<KotlinTypeMarker>): KotlinTypeMarker

    fun Q(typeParameter: TypeParameterMarker): List<KotlinTypeMarker>

    /**
     * This member and the next two declare nullable marker results, so a caller has to check for
     * null before using what comes back.
     */
    fun A(type: KotlinTypeMarker): FlexibleTypeMarker?

    fun E0(type: FlexibleTypeMarker): DynamicTypeMarker?

    fun v0(type: FlexibleTypeMarker): RawTypeMarker?
    
    fun l(type: TypeVariableTypeConstructorMarker): TypeParameterMarker?
    
    fun C(type: SimpleTypeMarker): SimpleTypeMarker

    /**
     * Returns an Int for an argument list; B0 below takes the same list type together with an
     * index.
     */
    fun d0(args: TypeArgumentListMarker): Int

    fun B0(args: TypeArgumentListMarker, index: Int): TypeArgumentMarker

    /**
     * The constructor parameter is nullable, so implementations must accept null here.
     */
    fun i0(typeParameter: TypeParameterMarker, constructor: TypeConstructorMarker?): Boolean

    fun S(constructor: TypeConstructorMarker): Boolean

    fun x(type: KotlinTypeMarker): Boolean

    fun Z(type: SimpleTypeMarker): Boolean

    fun z0(type: SimpleTypeMarker): Boolean

    fun a0(type: SimpleTypeMarker): Boolean

    fun C0(argument: TypeArgumentMarker): Boolean

    fun U(constructor: TypeConstructorMarker): Boolean

    fun X(constructor: TypeConstructorMarker): Boolean

    fun Y(constructor: TypeConstructorMarker): Boolean

    /**
     * Declares a nullable list, so null and an empty list are separate results that a caller may
     * need to treat differently.
     */
    fun s0(type: SimpleTypeMarker, constructor: TypeConstructorMarker): List<SimpleTypeMarker>?

    fun a(type: SimpleTypeMarker): Boolean

    fun b0(type: SimpleTypeMarker): Boolean

    fun D0(type: KotlinTypeMarker): Boolean

    /**
     * Declares a nullable CapturedTypeMarker result; callers must check for null.
     */
    fun e(type: SimpleTypeMarker): CapturedTypeMarker?

    fun r0(type: SimpleTypeMarker): TypeCheckerState.SupertypesPolicy

    fun D(constructor: TypeConstructorMarker): TypeParameterMarker?

    fun t0(type: KotlinTypeMarker): SimpleTypeMarker

    fun c(type: SimpleTypeMarker): TypeConstructorMarker

    fun R(type: KotlinTypeMarker): Boolean

    fun u(type: KotlinTypeMarker): List<TypeArgumentMarker>

    fun g(type: KotlinTypeMarker): SimpleTypeMarker?

    fun O(type: SimpleTypeMarker, index: Int): TypeArgumentMarker?

    fun n0(constructor: TypeConstructorMarker): Boolean

    fun G(constructor: TypeConstructorMarker): Boolean

    fun E(argument: TypeArgumentMarker): TypeVariance

    fun F(type: CapturedTypeMarker): CapturedTypeConstructorMarker

    fun w0(type: SimpleTypeMarker): Boolean

    /**
     * Takes a constructor and an index; the declaration puts no bounds on the index, so keeping it
     * in range is up to callers and the implementation.
     */
    fun F0(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    fun h(argument: CapturedTypeConstructorMarker): TypeArgumentMarker

    fun u0(type: KotlinTypeMarker): Boolean

    fun j0(type: KotlinTypeMarker): TypeConstructorMarker

    fun k(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean

    fun V(constructor: TypeConstructorMarker): Collection<KotlinTypeMarker>

    fun L(type: SimpleTypeMarker): Collection<KotlinTypeMarker>

    fun i(type: SimpleTypeMarker): TypeArgumentListMarker

    fun h0(type: KotlinTypeMarker): KotlinTypeMarker

    fun f0(type: SimpleTypeMarker): Boolean

    fun q0(type: KotlinTypeMarker): Boolean

    fun k0(type: CapturedTypeMarker): CaptureStatus

    fun y(type: CapturedTypeMarker): KotlinTypeMarker?

    fun l0(constructor: TypeConstructorMarker): Int
    fun j(type: TypeArgumentMarker): KotlinTypeMarker
    fun p(type: KotlinTypeMarker): TypeArgumentMarker
    fun n(type: KotlinTypeMarker): Boolean

    fun N(type: KotlinTypeMarker): Boolean

    /**
     * Takes a type plus a newNullability flag; b below has the same shape but keeps the
     * SimpleTypeMarker type in both its parameter and its result.
     */
    fun I(type: KotlinTypeMarker, newNullability: Boolean): KotlinTypeMarker

    // Simple types

    fun b(type: SimpleTypeMarker, newNullability: Boolean): SimpleTypeMarker

    fun o(type: KotlinTypeMarker): SimpleTypeMarker

    fun J(type: DefinitelyNotNullTypeMarker): SimpleTypeMarker

    fun T(type: KotlinTypeMarker): Int

    fun W(type: CapturedTypeMarker): Boolean

    fun g0(type: KotlinTypeMarker): Boolean

    fun m(type: KotlinTypeMarker): Boolean

    fun m0(constructor: TypeConstructorMarker): List<TypeParameterMarker>

    fun o0(constructor: TypeConstructorMarker): Boolean

    fun q(typeParameter: TypeParameterMarker): TypeVariance

    /**
     * Index-based access on a KotlinTypeMarker with a non-null result, unlike O above, which
     * declares a nullable result for a SimpleTypeMarker.
     */
    fun v(type: KotlinTypeMarker, index: Int): TypeArgumentMarker

    /**
     * Declares a nullable DefinitelyNotNullTypeMarker result; callers must check for null.
     */
    fun w(type: SimpleTypeMarker): DefinitelyNotNullTypeMarker?
}
