package com.daltenex.photo.collage.app.making;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
