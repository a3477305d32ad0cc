package com.aldenor.lockScreen.service;

/**
 * The running application service, as far as others may stop it.
 */
public interface ServiceController {
    void stop();
}
