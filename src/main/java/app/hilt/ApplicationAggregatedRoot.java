/*
 * Empty marker class that only carries Hilt root metadata.
 */
package app.hilt;

import dagger.hilt.android.HiltAndroidApp;

/**
 * Root and originating root name the same application class, and rootAnnotation records that it is
 * marked with HiltAndroidApp.
 */
@dagger.hilt.internal.aggregatedroot.AggregatedRoot(
    root = "com.ralretia.vn.b1_project.RalretiaApplication",
    originatingRoot = "com.ralretia.vn.b1_project.RalretiaApplication",
    originatingRootPackage = "com.ralretia.vn.b1_project",
    originatingRootSimpleNames = "RalretiaApplication",
    rootPackage = "com.ralretia.vn.b1_project",
    rootSimpleNames = "RalretiaApplication",
    rootAnnotation = HiltAndroidApp.class
)
public class ApplicationAggregatedRoot {
}
