/*
 * Callback interface whose single method signals that some piece of work has completed.
 */
package com.aldenor.infra.utils.listener;

public interface CompletionListener {

	public abstract void onComplete();
	
}
