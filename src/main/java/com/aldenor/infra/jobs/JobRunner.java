package com.aldenor.infra.jobs;

/** Runs the app's jobs. */
public class JobRunner {
}
