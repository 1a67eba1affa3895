package com.dratara.babyanimaltakecare;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
