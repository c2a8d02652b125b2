/*
 * Reads the three string arguments of the skin detail screen out of a Bundle and exposes them
 * through typed getters. The constructor is private, so fromBundle is the only way to get an
 * instance. It checks skinName, skinUrl and defaultSkinUrl in that order and throws
 * IllegalArgumentException at the first one that is absent or null, so every instance it returns
 * holds all three as non-null strings. The getters, equals, hashCode and toString all read that
 * one map.
 */
package com.zalsabex.skintool.free.ui.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class SkinDetailFragmentArgs {
  /**
   * Raw map from argument name to value. Only fromBundle writes to it, and it stores only Strings,
   * so the casts in the getters cannot fail.
   */
  private final HashMap values = new HashMap();

  private SkinDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SkinDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SkinDetailFragmentArgs __result = new SkinDetailFragmentArgs();
    // The class loader is set before any key is read, so the bundle unparcels its contents with
    // the app's class loader.
    bundle.setClassLoader(SkinDetailFragmentArgs.class.getClassLoader());
    // A missing key and a present key holding null are separate failures with different messages.
    // For example, a bundle holding only skinName passes this block and then throws the "missing"
    // error for skinUrl.
    if (bundle.containsKey("skinName")) {
      String skinName;
      skinName = bundle.getString("skinName");
      if (skinName == null) {
        throw new IllegalArgumentException("Argument \"skinName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("skinName", skinName);
    } else {
      throw new IllegalArgumentException("Required argument \"skinName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("skinUrl")) {
      String skinUrl;
      skinUrl = bundle.getString("skinUrl");
      if (skinUrl == null) {
        throw new IllegalArgumentException("Argument \"skinUrl\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("skinUrl", skinUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"skinUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("defaultSkinUrl")) {
      String defaultSkinUrl;
      defaultSkinUrl = bundle.getString("defaultSkinUrl");
      if (defaultSkinUrl == null) {
        throw new IllegalArgumentException("Argument \"defaultSkinUrl\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("defaultSkinUrl", defaultSkinUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"defaultSkinUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDefaultSkinUrl() {
    return (String) values.get("defaultSkinUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSkinName() {
    return (String) values.get("skinName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSkinUrl() {
    return (String) values.get("skinUrl");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SkinDetailFragmentArgs that = (SkinDetailFragmentArgs) object;
    // Two instances are equal only if each key is present in both or in neither and the values
    // match, with null counting as equal to null.
    if (values.containsKey("skinName") != that.values.containsKey("skinName")) {
      return false;
    }
    if (getSkinName() != null ? !getSkinName().equals(that.getSkinName()) : that.getSkinName() != null) {
      return false;
    }
    if (values.containsKey("skinUrl") != that.values.containsKey("skinUrl")) {
      return false;
    }
    if (getSkinUrl() != null ? !getSkinUrl().equals(that.getSkinUrl()) : that.getSkinUrl() != null) {
      return false;
    }
    if (values.containsKey("defaultSkinUrl") != that.values.containsKey("defaultSkinUrl")) {
      return false;
    }
    if (getDefaultSkinUrl() != null ? !getDefaultSkinUrl().equals(that.getDefaultSkinUrl()) : that.getDefaultSkinUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values in field order, with null adding 0. Starting from 1, the result
    // expands to 29791 + 961*h(skinName) + 31*h(skinUrl) + h(defaultSkinUrl), wrapping on int
    // overflow, and it agrees with equals because both use the same three values.
    int result = 1;
    result = 31 * result + (getSkinName() != null ? getSkinName().hashCode() : 0);
    result = 31 * result + (getSkinUrl() != null ? getSkinUrl().hashCode() : 0);
    result = 31 * result + (getDefaultSkinUrl() != null ? getDefaultSkinUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SkinDetailFragmentArgs{"
        + "skinName=" + getSkinName()
        + ", skinUrl=" + getSkinUrl()
        + ", defaultSkinUrl=" + getDefaultSkinUrl()
        + "}";
  }
}
