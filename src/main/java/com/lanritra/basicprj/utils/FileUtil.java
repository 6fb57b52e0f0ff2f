/*
 * Looks up one channel parameter, loading the whole assets properties file again on every call.
 */
package com.lanritra.basicprj.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FileUtil {
  /** The channel parameters that a game ships in its assets. */
  private static final String CONFIG_FILE = "csdk_config.properties";

  /**
   * The value of key in the assets config, or null when the file or the key is missing.
   */
  public static String getStrConfigFassets(Context context, String key) {
    Properties properties = new Properties();
    try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
      // An explicit UTF-8 reader is used, since Properties.load on a bare stream would read
      // ISO-8859-1.
      properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    } catch (IOException e) {
      // A missing or unreadable file gives null, the same as an absent key.
      return null;
    }
    return properties.getProperty(key);
  }
}
