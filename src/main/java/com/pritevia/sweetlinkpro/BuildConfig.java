package com.pritevia.sweetlinkpro;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
