/*
 * Forwards a float with min and max bounds to another class's helper, returning its int result.
 */
package com.microsoft.clarity.j;

public abstract class a_2 {

   public static int a(float f, int min, int max) {
      return androidx.privacysandbox.ads.adservices.java.internal.a_2.b(f, min, max);
   }
}
