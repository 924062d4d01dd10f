/*
 * Static int resource ID for the app_name string; it holds the same value as app_name in
 * com.sellerex.clashofclans.R$string.
 */
package com.selnono.safejni;

public final class R$string {
  public static int app_name = 2131623967;
  private R$string() {
  }
}
