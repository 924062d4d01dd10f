/*
 * Static int resource ID for the package's main layout; it cannot be instantiated.
 */
package com.sellerex.clashofclans;

public final class R$layout {
  public static int main = 2131427388;
  private R$layout() {
  }
}
