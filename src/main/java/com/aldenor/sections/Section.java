package com.aldenor.sections;

/**
 * The part of a composite page that its section strip names; a section event's "type" is the
 * ordinal.
 */
public enum Section {
    PROMOTION, NEWS, SEARCH;

    /** The section of that type; PROMOTION for an unknown one. */
    public static Section from(int type) {
        return type >= 0 && type < values().length ? values()[type] : PROMOTION;
    }
}
