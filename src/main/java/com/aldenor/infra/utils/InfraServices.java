package com.aldenor.infra.utils;

/** The infrastructure services. */
public interface InfraServices {
}
