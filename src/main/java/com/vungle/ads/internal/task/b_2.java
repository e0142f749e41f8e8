/*
 * Job contract: onRunJob takes a Bundle and a JobRunner and returns an int. The nested source-only
 * annotation a_2 names the codes SUCCESS 0, FAILURE 1 and RESCHEDULE 2.
 */
package com.vungle.ads.internal.task;

import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

public interface b_2 {
    int onRunJob(@NotNull Bundle bundle, @NotNull JobRunner runner);

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @Retention(RetentionPolicy.SOURCE)
    public @interface a_2 {
        /**
         * Companion points to the single a_3 instance, whose constants repeat the same three
         * codes.
         */
        @NotNull
        public static final a_3 Companion = a_3.$$INSTANCE;
        public static final int FAILURE = 1;
        public static final int RESCHEDULE = 2;
        public static final int SUCCESS = 0;

        public static final class a_3 {
            static final a_3 $$INSTANCE = new a_3();
            public static final int FAILURE = 1;
            public static final int RESCHEDULE = 2;
            public static final int SUCCESS = 0;

            private a_3() {
            }
        }
    }
}
