package com.cynovia.darohayeiran;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
