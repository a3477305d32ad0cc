package com.aldenor.Ioc;

import com.aldenor.utils.AppInfo;

/** The app information registered by ServiceBootstrap. */
public class BootstrapAppInfo implements AppInfo {
    public BootstrapAppInfo(ServiceBootstrap bootstrap) {
    }
}
