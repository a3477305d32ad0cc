package com.aldenor.infra.utils;

import android.os.Bundle;

/**
 * Takes the events of the ids it is registered for with the EventManager.
 */
public interface EventReceiver {
    void onEvent(int eventId, Bundle data);
}
