package com.aldenor.infra.utils;

/** The user's id as DeviceInfo holds it. */
public class UserIdentity {
    public static String getUserId() {
        return DeviceInfo.getUserId();
    }
}
