package expo.modules.swipephash;

public final class R {
  private R() { }
}
