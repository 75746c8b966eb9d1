package com.tortavo.bims.support;

// Logging is a no-op.
public class DebugLog {

  /**
   * Callers still build the argument strings, even though nothing is written.
   */
  public static void logDebug(final String text) {
  }

  public static void logInfo(final String text) {
  }

}
