package com.aldenor.infra.utils;

/** The lock screen as a surface that other parts look up. */
public interface LockScreenSurface {
}
