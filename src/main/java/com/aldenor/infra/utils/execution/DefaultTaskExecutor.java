package com.aldenor.infra.utils.execution;

/** The default task executor. */
public class DefaultTaskExecutor implements TaskExecutor {
}
