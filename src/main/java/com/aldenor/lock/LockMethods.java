package com.aldenor.lock;

/**
 * The ways to unlock, stored by value as LOCKSCREEN_METHOD.
 */
public enum LockMethods {
    Slider(0), Pattern(1), Unknown(-1);

    private final int value;

    LockMethods(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown for a value that names no method. */
    public static LockMethods fromValue(int value) {
        for (LockMethods method : values()) {
            if (method.value == value) {
                return method;
            }
        }
        return Unknown;
    }
}
