/*
 * Holds process-wide device identifiers and tokens in static fields, plus a map of cached tokens
 * keyed by a prefixed token key. Bulk loaders copy fields from a config or snapshot, and
 * getSnapshot copies them back out. isTokenFresh uses CacheTimeUtil to decide whether a token's
 * last update is still within the cache window. Getters and most methods are synchronized on the
 * class; the setters and clearAll are not.
 */
package com.alipay.apmobilesecuritysdk.token;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.log.ErrorLogger;

import app.pay.security.mobile.module.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class TokenCache {
  public static String apdid = "";
  public static String apdidToken = "";
  public static String utdid = "";
  public static String umidToken = "";
  public static String clientKey = "";

  /**
   * Keys are "apdidTokenCache" followed by the caller's tokenKey.
   */
  public static Map<String, String> tokenMap = new HashMap();

  public static synchronized void init()
  {
  }

  /**
   * A null config is ignored; only three fields are copied, so utdid and umidToken keep their
   * earlier values.
   */
  public static synchronized void loadConfig(ApdidConfig config)
  {
    if (config == null)
    {
      return;
    }
    apdid = config.apdid;
    apdidToken = config.apdidToken;
    clientKey = config.clientKey;
  }

  public static synchronized void loadSnapshot(TokenSnapshot snapshot)
  {
    if (snapshot == null)
    {
      return;
    }
    apdid = snapshot.apdid;
    apdidToken = snapshot.apdidToken;
    utdid = snapshot.utdid;
    umidToken = snapshot.umidToken;
    clientKey = snapshot.clientKey;
  }

  /**
   * Returns "" instead of null when the entry is missing or blank, e.g. tokenKey "a" looks up
   * "apdidTokenCache" + "a".
   */
  public static synchronized String getCachedToken(String tokenKey)
  {
    String key = "apdidTokenCache" + tokenKey;
    if (tokenMap.containsKey(key))
    {
      String value = tokenMap.get(key);
      if (StringUtil.isNotBlank(value))
      {
        return value;
      }
    }
    return "";
  }

  public static synchronized void putCachedToken(String tokenKey, String value)
  {
    String key = "apdidTokenCache" + tokenKey;
    if (tokenMap.containsKey(key))
    {
      tokenMap.remove(key);
    }
    tokenMap.put(key, value);
  }

  /**
   * The window defaults to 86,400,000 ms (24 hours); any non-negative configured duration replaces
   * it, and 0 makes every check false. The absolute difference also accepts update times in the
   * future: one hour ahead gives 3,600,000 < 86,400,000, so the token counts as fresh. Any failure
   * reading the update time is logged and returns false.
   */
  public static synchronized boolean isTokenFresh(Context context, String tokenKey)
  {
    long cache = 86400000L;

    try
    {
      long config = CacheTimeUtil.getCacheDuration(context);

      if (config >= 0L)
      {
        cache = config;
      }
    }
    catch (Throwable ee)
    {
    }

    try
    {
      if (Math.abs(System.currentTimeMillis() - CacheTimeUtil.getUpdateTime(context, tokenKey)) < cache)
      {
        return true;
      }
    }
    catch (Throwable ee)
    {
      ErrorLogger.log(ee);
    }

    return false;
  }

  public static synchronized String getApdid() {
    return apdid; }

  /**
   * The setters are not synchronized, unlike the getters.
   */
  public static void setApdid(String apdid) {
    TokenCache.apdid = apdid; }

  public static synchronized String getApdidToken() {
    return apdidToken; }

  public static void setApdidToken(String apdidToken) {
    TokenCache.apdidToken = apdidToken; }

  public static synchronized String getUtdid() {
    return utdid; }

  public static void setUtdid(String utdid) {
    TokenCache.utdid = utdid; }

  public static synchronized String getUmidToken() {
    return umidToken; }

  public static void setUmidToken(String umidToken) {
    TokenCache.umidToken = umidToken; }

  public static synchronized String getClientKey() {
    return clientKey; }

  public static void setClientKey(String clientKey) {
    TokenCache.clientKey = clientKey; }

  public static synchronized TokenSnapshot getSnapshot()
  {
    // Copies the current field values into a new snapshot object.
    return new TokenSnapshot(apdid, apdidToken, clientKey, utdid, umidToken);
  }

  /**
   * Not synchronized; resets the map and every field to "", not null.
   */
  public static void clearAll()
  {
    tokenMap.clear();
    apdidToken = "";
    apdid = "";
    utdid = "";
    umidToken = "";
    clientKey = "";
  }
}
