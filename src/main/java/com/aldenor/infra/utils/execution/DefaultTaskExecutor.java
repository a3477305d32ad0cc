/*
 * Implements TaskExecutor but declares no members, so it adds no behaviour.
 */
package com.aldenor.infra.utils.execution;

public class DefaultTaskExecutor implements TaskExecutor {
}
