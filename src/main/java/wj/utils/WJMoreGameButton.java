/*
 * Holds one static on/off flag, false until set, shared by the whole process.
 */
package wj.utils;

/**
 * 更多游戏的开关
 */
public class WJMoreGameButton {
  private static boolean moregameEnabled = false;

  public static boolean isMoregameEnabled() {
    return moregameEnabled;
  }

  public static void setMoregameEnabled(boolean enabled) {
    moregameEnabled = enabled;
  }
}
