package com.aldenor.infra.utils.execution;

/** Runs tasks. */
public interface TaskExecutor {
}
