package com.telveria.bestdognames;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
