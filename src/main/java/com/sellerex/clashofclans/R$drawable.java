/*
 * Static int resource IDs for the package's drawables; the private constructor keeps the class
 * from being instantiated.
 */
package com.sellerex.clashofclans;

public final class R$drawable {
  public static int ic_launcher = 2131165320;
  public static int ic_notification = 2131165328;
  public static int layer_background = 2131165330;
  public static int layer_foreground = 2131165331;
  private R$drawable() {
  }
}
