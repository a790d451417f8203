/*
 * Helpers for checking URLs by case-sensitive substring, used for media-file whitelist and
 * blacklist checks and as a non-null filter.
 */
package com.zalnenor.android.min;

import java.util.Collection;

public final class StringMatchers {

  /**
   * Returns false as soon as the value contains any entry. A null or empty group therefore always
   * returns true.
   */
  public static boolean noneContains(String value, Collection<String> matchGroup) {
    if (matchGroup != null && !matchGroup.isEmpty()) {
      Check<String> condition = value::contains;
      for (String needle : matchGroup) {
        if (condition.test(needle)) {
          return false;
        }
      }
    }
    return true;
  }

  // an empty or missing match group matches everything
  public static boolean anyContains(String value, Collection<String> matchGroup) {
    if (matchGroup != null && !matchGroup.isEmpty()) {
      Check<String> condition = value::contains;
      for (String needle : matchGroup) {
        if (condition.test(needle)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Used as a pipeline filter to drop assets whose conversion failed.
   */
  public static <T> boolean isNotNull(T value) {
    return value != null;
  }
}
