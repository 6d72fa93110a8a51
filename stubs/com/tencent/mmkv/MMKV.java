/*
 * Stand-in for Tencent's MMKV key-value store, whose real package is native code that cannot load on
 * the JVM. A small working store with only the members the app calls: values are kept in a file under
 * the app's files directory, so they survive restarts.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
  private static MMKV defaultInstance;

  private final File file;
  private final Properties values = new Properties();

  private MMKV(File file) {
    this.file = file;
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        values.load(in);
      } catch (IOException ignored) {
      }
    }
  }

  /** Opens the default store of this app; returns the folder it lives in. */
  public static synchronized String initialize(Context context) {
    File dir = new File(context.getFilesDir(), "mmkv");
    dir.mkdirs();
    defaultInstance = new MMKV(new File(dir, "mmkv.default"));
    return dir.getAbsolutePath();
  }

  public static synchronized MMKV defaultMMKV() {
    if (defaultInstance == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    return defaultInstance;
  }

  public boolean encode(String key, boolean value) {
    return put(key, "b:" + value);
  }

  public boolean encode(String key, int value) {
    return put(key, "i:" + value);
  }

  public boolean encode(String key, long value) {
    return put(key, "l:" + value);
  }

  public boolean encode(String key, String value) {
    if (value == null) {
      return remove(key);
    }
    return put(key, "s:" + value);
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    String v = get(key, "b:");
    return v == null ? defaultValue : Boolean.parseBoolean(v);
  }

  public int decodeInt(String key, int defaultValue) {
    String v = get(key, "i:");
    return v == null ? defaultValue : Integer.parseInt(v);
  }

  public long decodeLong(String key) {
    return decodeLong(key, 0L);
  }

  public long decodeLong(String key, long defaultValue) {
    String v = get(key, "l:");
    return v == null ? defaultValue : Long.parseLong(v);
  }

  public String decodeString(String key) {
    return decodeString(key, null);
  }

  public String decodeString(String key, String defaultValue) {
    String v = get(key, "s:");
    return v == null ? defaultValue : v;
  }

  private String get(String key, String type) {
    synchronized (values) {
      String v = values.getProperty(key);
      // Each value carries a two-character type prefix, so decoding with a type other than the one
      // written returns the default here, unlike MMKV, which stores no type with a value.
      return v != null && v.startsWith(type) ? v.substring(2) : null;
    }
  }

  private boolean put(String key, String typedValue) {
    synchronized (values) {
      values.setProperty(key, typedValue);
      return save();
    }
  }

  private boolean remove(String key) {
    synchronized (values) {
      values.remove(key);
      return save();
    }
  }

  /**
   * Each write rewrites the whole store file, unlike MMKV, which appends to a memory-mapped file.
   */
  private boolean save() {
    try (OutputStream out = new FileOutputStream(file)) {
      values.store(out, null);
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
