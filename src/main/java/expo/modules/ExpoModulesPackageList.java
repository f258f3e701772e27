package expo.modules;

import expo.modules.kotlin.modules.Module;
import expo.modules.swipephash.SwipePhashModule;
import java.util.Arrays;
import java.util.List;

/** The app's Expo modules, as Expo's autolinking lists them. */
public class ExpoModulesPackageList {
  public static List<Module> getModulesList() {
    return Arrays.<Module>asList(new SwipePhashModule());
  }
}
