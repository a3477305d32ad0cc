package com.aldenor.infra.utils;

/** The default infrastructure services. */
public class DefaultInfraServices implements InfraServices {
}
