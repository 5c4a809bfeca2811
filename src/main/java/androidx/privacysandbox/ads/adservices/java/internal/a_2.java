/*
 * Static helpers shared across call sites: hash-combining steps, string and StringBuilder
 * builders, a linear float map, a long product, and small draw and composer steps. Each hash
 * helper computes (hash(value) + result) * multiplier, which folds one field at a time into a
 * running hash. Each string helper starts its builder with its first String argument, so parameter
 * order, not name, decides the output.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.internal.InlineClassHelperKt;

import flow.ResourceFlow;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

public abstract class a_2 {

  public static int b(float value, int result, int multiplier) {
    return (Float.hashCode(value) + result) * multiplier;
  }

  public static int c(int value, int result, int multiplier) {
    // Integer.hashCode is the value itself, so c(3, 10, 31) returns (3+10)*31 = 403.
    return (Integer.hashCode(value) + result) * multiplier;
  }

  public static int C(int result, int multiplier, long value) {
    // Long.hashCode XORs the upper and lower 32 bits, so C(0, 31, 1L) returns 31; d computes the
    // same.
    return (Long.hashCode(value) + result) * multiplier;
  }

  public static int e(int result, int multiplier, List list) {
    return (list.hashCode() + result) * multiplier;
  }

  public static int d(int result, int multiplier, long value) {
    return (Long.hashCode(value) + result) * multiplier;
  }

  public static int f(int result, int multiplier, boolean value) {
    // Boolean.hashCode is 1231 for true and 1237 for false, so f(0, 31, true) returns 38161.
    return (Boolean.hashCode(value) + result) * multiplier;
  }

  public static void B(DrawContext flow, long value) {
    // The canvas is restored first, then the saved size is put back.
    flow.getCanvas().restore();
    ResourceFlow.update(flow, value);
  }

  public static void A(long value, String separator, StringBuilder sb) {
    // The long is formatted by v_2.h before the separator, so repeated calls leave a trailing
    // separator.
    sb.append((Object) v_2.h(value));
    sb.append(separator);
  }

  public static void z(int key, Composer composer, int index, Function2 node) {
    composer.updateRememberedValue(Integer.valueOf(key));
    composer.apply(Integer.valueOf(index), node);
  }

  public static long g(long value, long other) {
    // Overflow wraps silently under Java long arithmetic.
    return value * other;
  }

  /**
   * throwIllegalStateException runs first. The exception is returned so that callers can write "throw y(msg)".
   */
  public static KotlinNothingValueException y(String message) {
    InlineClassHelperKt.throwIllegalStateException(message);
    return new KotlinNothingValueException();
  }

  public static String k(int value, String separator, String suffix) {
    // k(5, "id=", ";") yields "id=5;", with the separator argument leading.
    return new StringBuilder(separator).append(value).append(suffix).toString();
  }

  /** Returns {@code (value - offset) * scale + base}. */
  public static float a(float value, float offset, float scale, float base) {
    // a(3, 1, 2, 10) gives (3-1)*2+10 = 14.
    return (value - offset) * scale + base;
  }

  public static String n(
      String separator, String middle, String suffix) {
    return new StringBuilder(separator).append(middle).append(suffix).toString();
  }

  public static String l(Object value, String separator) {
    return new StringBuilder(separator).append(value).toString();
  }

  public static String m(String separator, String suffix) {
    return new StringBuilder(separator).append(suffix).toString();
  }

  public static StringBuilder x(String separator) {
    return new StringBuilder().append(separator);
  }

  public static StringBuilder v(
      int value, String separator, String suffix) {
    return new StringBuilder(separator).append(value).append(suffix);
  }

  public static StringBuilder u(
      int first, int second, String separator, String type, String suffix) {
    // type sits between the two ints, so u(1, 2, "[", "x", "]") builds "[1x2]".
    return new StringBuilder(separator)
        .append(first)
        .append(type)
        .append(second)
        .append(suffix);
  }

  public static StringBuilder w(
      long value, String separator, String suffix) {
    return new StringBuilder(separator).append(value).append(suffix);
  }

    public static ClassCastException h(Object value) {
        // A null value throws NullPointerException here; otherwise a message-less
        // ClassCastException is returned, not thrown.
        value.getClass();
        return new ClassCastException();
    }

    public static String o(StringBuilder sb, float value, char suffix) {
        // o, p, q, r and t append to the caller's builder, changing it in place before returning
        // its full contents.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String p(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String q(StringBuilder sb, long value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String r(StringBuilder sb, String value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String t(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String s(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String j(int value, int suffix, String head, String middle, String tail) {
        return new StringBuilder(head).append(value).append(middle).append(suffix).append(tail).toString();
    }

    public static String i(char value, String suffix, String tail) {
        // The char goes last, after both strings, so i('!', "a", "b") gives "ab!".
        return new StringBuilder(suffix).append(tail).append(value).toString();
    }
}
