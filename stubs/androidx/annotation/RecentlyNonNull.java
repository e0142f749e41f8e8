package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Android SDK's RecentlyNonNull (no served library holds it): a plain
 * class-retained marker, like NonNull, for BillingLibraryInfo.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
