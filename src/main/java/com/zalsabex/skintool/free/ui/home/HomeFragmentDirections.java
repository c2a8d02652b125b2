/*
 * Builds the navigation action from the home screen to the skin detail screen.
 * actionHomeToSkinDetail wraps the three strings in ActionToSkinDetailFragment, which rejects
 * nulls and stores them in a map. When asked, the action writes them into a Bundle under the same
 * keys that SkinDetailFragmentArgs.fromBundle reads, and pairs them with an action id from R. The
 * key names must match in both classes, or fromBundle throws for a missing argument.
 */
package com.zalsabex.skintool.free.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.free.skin.tools.mod.skins.ff.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  @NonNull
  public static ActionToSkinDetailFragment actionHomeToSkinDetail(
      @NonNull String skinName, @NonNull String skinUrl, @NonNull String defaultSkinUrl) {
    // The action's constructor is private, so this factory is the only way to create one from
    // outside.
    return new ActionToSkinDetailFragment(skinName, skinUrl, defaultSkinUrl);
  }

  public static class ActionToSkinDetailFragment implements NavDirections {
    /**
     * Holds the three arguments by name; only the constructor writes to it.
     */
    private final HashMap values = new HashMap();

    private ActionToSkinDetailFragment(@NonNull String skinName, @NonNull String skinUrl,
        @NonNull String defaultSkinUrl) {
      // Each null check runs before its put, so a null skinUrl throws after skinName is already
      // stored. The half-filled object is never returned, so no partial action escapes.
      if (skinName == null) {
        throw new IllegalArgumentException("Argument \"skinName\" is marked as non-null but was passed a null value.");
      }
      this.values.put("skinName", skinName);
      if (skinUrl == null) {
        throw new IllegalArgumentException("Argument \"skinUrl\" is marked as non-null but was passed a null value.");
      }
      this.values.put("skinUrl", skinUrl);
      if (defaultSkinUrl == null) {
        throw new IllegalArgumentException("Argument \"defaultSkinUrl\" is marked as non-null but was passed a null value.");
      }
      this.values.put("defaultSkinUrl", defaultSkinUrl);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call. The containsKey guards always pass for a
      // constructed action, since the constructor stores all three keys or throws.
      Bundle __outBundle = new Bundle();
      if (this.values.containsKey("skinName")) {
        String skinName = (String) this.values.get("skinName");
        __outBundle.putString("skinName", skinName);
      }
      if (this.values.containsKey("skinUrl")) {
        String skinUrl = (String) this.values.get("skinUrl");
        __outBundle.putString("skinUrl", skinUrl);
      }
      if (this.values.containsKey("defaultSkinUrl")) {
        String defaultSkinUrl = (String) this.values.get("defaultSkinUrl");
        __outBundle.putString("defaultSkinUrl", defaultSkinUrl);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // NavController.navigate reads this id together with getArguments to find the destination in
      // the navigation graph, so it must match an action declared from the home destination.
      return R.id.action_home_fragment_to_skinDetailFragment;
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
    @NonNull
    public String getDefaultSkinUrl() {
      return (String) values.get("defaultSkinUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSkinDetailFragment that = (ActionToSkinDetailFragment) object;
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
      // Unlike SkinDetailFragmentArgs.equals, this also compares the action id, so the id is part
      // of equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSkinName() != null ? getSkinName().hashCode() : 0);
      result = 31 * result + (getSkinUrl() != null ? getSkinUrl().hashCode() : 0);
      result = 31 * result + (getDefaultSkinUrl() != null ? getDefaultSkinUrl().hashCode() : 0);
      // The action id is added as a fourth term, so the result expands to 923521 +
      // 29791*h(skinName) + 961*h(skinUrl) + 31*h(defaultSkinUrl) + actionId, wrapping on int
      // overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToSkinDetailFragment(actionId=" + getActionId() + "){"
          + "skinName=" + getSkinName()
          + ", skinUrl=" + getSkinUrl()
          + ", defaultSkinUrl=" + getDefaultSkinUrl()
          + "}";
    }
  }
}
