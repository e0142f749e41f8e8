package com.vungle.ads.internal.task;

/**
 * Stand-in for the Vungle SDK's job runner (the SDK is not served): the runner that a job's
 * onRunJob is handed. No caller uses a member of it.
 */
public interface JobRunner {
}
