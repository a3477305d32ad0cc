package com.aldenor.lockScreen.core;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.utils.AppIdentity;

/** The distribution channel of the app: its source id. */
public class ChannelInfo {
    private static final ChannelInfo instance = new ChannelInfo();

    public static ChannelInfo getInstance() {
        return instance;
    }

    public String getChannel() {
        return DependencyManager.resolve(AppIdentity.class).getSourceId();
    }
}
