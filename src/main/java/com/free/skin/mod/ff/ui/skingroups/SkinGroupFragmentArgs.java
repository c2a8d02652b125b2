/*
 * Parses the optional "tab" integer argument of the skin group screen from a Bundle. It falls back
 * to a default when the key is absent. The value is stored in a map that the getter, equals,
 * hashCode and toString read.
 */
package com.free.skin.mod.ff.ui.skingroups;

import android.os.Bundle;

import java.util.HashMap;

public class SkinGroupFragmentArgs {
  private final HashMap arguments = new HashMap();

  private SkinGroupFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SkinGroupFragmentArgs fromBundle(Bundle bundle) {
    SkinGroupFragmentArgs __result = new SkinGroupFragmentArgs();
    // Sets the class loader before any read, in the same way as the other argument classes.
    bundle.setClassLoader(SkinGroupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tab")) {
      int tab = bundle.getInt("tab");
      __result.arguments.put("tab", tab);
    } else {
      // Default tab is 1 when the Bundle has no "tab" key, so getTab always finds a value after
      // fromBundle.
      __result.arguments.put("tab", 1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTab() {
    // Unboxes the stored Integer; this is safe because fromBundle stores the key on both branches.
    return (int) arguments.get("tab");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SkinGroupFragmentArgs that = (SkinGroupFragmentArgs) object;
    if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
      return false;
    }
    if (getTab() != that.getTab()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the default tab of 1 the result is 31 * 1 + 1 = 32.
    result = 31 * result + getTab();
    return result;
  }

  @Override
  public String toString() {
    return "SkinGroupFragmentArgs{"
        + "tab=" + getTab()
        + "}";
  }
}
