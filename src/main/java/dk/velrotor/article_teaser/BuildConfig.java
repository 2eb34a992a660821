package dk.velrotor.article_teaser;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "dk.velrotor.article_teaser";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.24.01.4-8-gf94e042e2";
  public static final String BRANCH = "cs_northwind";
}
