/*
 * Plugs CompletionListener into AbstractNotifier by calling onComplete for each listener handed to
 * notifyListener.
 */
package com.aldenor.infra.utils.listener;

import com.aldenor.infra.observer.AbstractNotifier;

public class CompletionNotifier extends AbstractNotifier<CompletionListener> {


	@Override
	protected void notifyListener(CompletionListener listener) {
		listener.onComplete();
	}
	
}
