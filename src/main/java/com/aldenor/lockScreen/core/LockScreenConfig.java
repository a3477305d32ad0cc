package com.aldenor.lockScreen.core;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.utils.AppIdentity;
import com.aldenor.infra.utils.text.StringUtils;

/**
 * How the app finds its settings document.
 */
public class LockScreenConfig {
    private static final LockScreenConfig instance = new LockScreenConfig();

    public static LockScreenConfig getInstance() {
        return instance;
    }

    /** True when AppIdentity names a fixed settings URL. */
    public boolean usesFixedSettingsUrl() {
        return !StringUtils.isEmpty(DependencyManager.resolve(AppIdentity.class).getSettingsUrl());
    }
}
