package com.project.fotograpp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.project.fotograpp";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "2.2";
    public static final int VERSION_CODE = 6;
}
