package com.syrelor.morejsribbits;

public final class BuildConfig {

    public static final String MOD_ID = "morejsribbits";
    public static final String MOD_NAME = "MoreJSRibbits";
    public static final String MOD_VERSION = "1.21.1-0.0.1";

    private BuildConfig() {}
}
