package com.facebook.react;

import android.app.Application;
import expo.modules.ExpoModulesPackage;
import java.util.ArrayList;
import java.util.Arrays;

/** The app's packages, as React Native's autolinking lists them. */
public class PackageList {
  public PackageList(Application application) {}

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(new ExpoModulesPackage()));
  }
}
