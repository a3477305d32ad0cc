/*
 * Interface that declares no methods; DefaultTaskExecutor implements it.
 */
package com.aldenor.infra.utils.execution;

public interface TaskExecutor {
}
