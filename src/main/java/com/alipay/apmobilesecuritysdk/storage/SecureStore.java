/*
 * Stores short string values encrypted with CryptoUtil's key and decrypts them on read, using two
 * backends: a preferences store and a JSON object held in a system config file. Read methods
 * return null when an argument is blank, nothing is stored, or any step throws. Write methods
 * swallow every error, so callers cannot tell whether a write happened. The two JSON methods are
 * synchronized on the class, so one call's read, change and rewrite of the file cannot interleave
 * with another JSON call.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import app.pay.security.mobile.module.storage.PrefsStore;
import app.pay.security.mobile.module.storage.StorageUtil;
import app.pay.security.mobile.module.storage.SystemConfigStore;
import app.pay.security.mobile.module.util.StringUtil;
import app.pay.security.mobile.module.util.crypto.CryptoUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecureStore
{
  /**
   * key names the preference store and configName the entry inside it, the same roles
   * writeSecureValue gives them; a null context or a blank name yields null.
   */
  public static String readSecureValue(Context context, String key, String configName)
  {
    String str = null;
    if ((context == null) || (StringUtil.isBlank(key)) || (StringUtil.isBlank(configName)))
    {
      return str;
    }
    try
    {
      String value = PrefsStore.getString(context, key, configName, "");
      if (StringUtil.isBlank(value))
      {
        return str;
      }
      // A decryption failure is caught below, so str stays null rather than holding a partial
      // result.
      str = CryptoUtil.decrypt(CryptoUtil.getKey(), value);
    }
    catch (Throwable e)
    {
    }
    return str;
  }

  /**
   * Encrypts value and writes it as the single entry configName in the store named key; value
   * itself is not checked here.
   */
  public static void writeSecureValue(Context context, String key, String configName, String value)
  {
    if ((StringUtil.isBlank(key)) || (StringUtil.isBlank(configName)) || (context == null))
    {
      return;
    }
    try
    {
      String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
      // A one-entry map makes putAll write only this entry.
      Map map = new HashMap();
      map.put(configName, encrypted);
      PrefsStore.putAll(context, key, map);
    }
    catch (Throwable e)
    {
    }
  }

  /**
   * getString throws when key is absent, and that is caught below, so a missing key returns null
   * just like a missing file.
   */
  public static synchronized String readJsonValue(String configName, String key)
  {
    if ((StringUtil.isBlank(configName)) || (StringUtil.isBlank(key)))
    {
      return null;
    }
    try
    {
      String configJSON = SystemConfigStore.read(configName);
      if (StringUtil.isBlank(configJSON))
      {
        return null;
      }
      String value = new JSONObject(configJSON).getString(key);
      if (StringUtil.isBlank(value))
      {
        return null;
      }

      return CryptoUtil.decrypt(CryptoUtil.getKey(), value);
    }
    catch (Throwable e)
    {
    }

    return null;
  }

  /**
   * Rebuilds the whole JSON document: reads the current text, replaces or adds one encrypted
   * entry, then overwrites the file.
   */
  public static synchronized void writeJsonValue(String configFileName, String key, String value)
  {
    if ((StringUtil.isBlank(configFileName)) || (StringUtil.isBlank(key)))
    {
      return;
    }
    try
    {
      String configJSON = SystemConfigStore.read(configFileName);
      JSONObject parsed = new JSONObject();
      if (StringUtil.isNotBlank(configJSON))
      {
        try
        {
          parsed = new JSONObject(configJSON);
        }
        catch (Exception e)
        {
          // Unparseable existing content is replaced by an empty object, so every other key in the
          // file is lost on this write.
          parsed = new JSONObject();
        }
      }
      String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
      parsed.put(key, encrypted);
      configJSON = parsed.toString();
      try
      {
        // Clears the JVM system property named after the file; errors here are ignored and do not
        // stop the file write.
        System.clearProperty(configFileName);
      }
      catch (Throwable e)
      {
      }
      if (StorageUtil.isExternalStorageUsable())
      {
        // Relative path under the external storage root, e.g. configFileName "cfg" gives
        // ".SystemConfig/cfg".
        String strFile = ".SystemConfig" + File.separator + configFileName;
        try
        {
          if (StorageUtil.isExternalStorageUsable())
          {
            File f = new File(Environment.getExternalStorageDirectory(), strFile);
            if (!f.exists())
            {
              // Only creates the directory when the file is missing; the result of mkdirs is not
              // checked, so a failure surfaces as an exception from FileWriter and is swallowed.
              f.getParentFile().mkdirs();
            }
            // false opens the file for overwrite, so the file holds only the newly serialized
            // JSON.
            FileWriter writer = new FileWriter(f, false);
            try
            {
              writer.write(configJSON);
            }
            finally
            {
              writer.close();
            }
          }
        }
        catch (Exception e)
        {
        }
      }
    }
    catch (Throwable e)
    {
    }
  }
}
