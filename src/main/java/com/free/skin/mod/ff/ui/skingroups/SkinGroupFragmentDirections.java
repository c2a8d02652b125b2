/*
 * Describes the navigation action from the skin group screen to the character detail screen. A
 * static factory builds the action from a non-null Character and file name and stores both in a
 * map. The navigation component then calls getArguments to turn that map into a Bundle, and
 * getActionId to find the destination. The Bundle keys, "character" and "fileName", match the ones
 * CharacterDetailFragmentArgs.fromBundle expects on the receiving side.
 */
package com.free.skin.mod.ff.ui.skingroups;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.free.skin.mod.ff.data.model.Character;

import skin.mod.app.res.R;

import java.io.Serializable;
import java.util.HashMap;

public class SkinGroupFragmentDirections {
  /**
   * The only public way to create the action; the nested constructor is private.
   */
  public static ActionSkinGroupFragmentToCharacterDetailFragment actionSkinGroupFragmentToCharacterDetailFragment(
      Character character, String fileName) {
    return new ActionSkinGroupFragmentToCharacterDetailFragment(character, fileName);
  }

  @SuppressWarnings("unchecked")
  public static class ActionSkinGroupFragmentToCharacterDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null for both arguments up front, so the getters never return null for an action
     * built here.
     */
    private ActionSkinGroupFragmentToCharacterDetailFragment(Character character, String fileName) {
      if (character == null) {
        throw new IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("character", character);
      if (fileName == null) {
        throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fileName", fileName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Builds a fresh Bundle on each call, copying only the keys that are present in the map.
      if (arguments.containsKey("character")) {
        Character character = (Character) arguments.get("character");
        // Prefers putParcelable when Character implements Parcelable, and falls back to
        // putSerializable for a Serializable type. Any other type throws, matching the type check
        // in CharacterDetailFragmentArgs.fromBundle.
        if (Parcelable.class.isAssignableFrom(Character.class) || character == null) {
          __result.putParcelable("character", (Parcelable) Parcelable.class.cast(character));
        } else if (Serializable.class.isAssignableFrom(Character.class)) {
          __result.putSerializable("character", (Serializable) Serializable.class.cast(character));
        } else {
          throw new UnsupportedOperationException(Character.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("fileName")) {
        __result.putString("fileName", (String) arguments.get("fileName"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed resource id, so two actions differ only by their arguments; equals and hashCode
      // still include it.
      return R.id.action_skinGroupFragment_to_characterDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public Character getCharacter() {
      return (Character) arguments.get("character");
    }

    @SuppressWarnings("unchecked")
    public String getFileName() {
      return (String) arguments.get("fileName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSkinGroupFragmentToCharacterDetailFragment that = (ActionSkinGroupFragmentToCharacterDetailFragment) object;
      if (arguments.containsKey("character") != that.arguments.containsKey("character")) {
        return false;
      }
      if (getCharacter() != null ? !getCharacter().equals(that.getCharacter()) : that.getCharacter() != null) {
        return false;
      }
      if (arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
        return false;
      }
      if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
        return false;
      }
      // Compares the action id as well as the arguments, so equality also covers the destination.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCharacter() != null ? getCharacter().hashCode() : 0);
      result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
      // Folds the action id in as a third term, after the character and the file name.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSkinGroupFragmentToCharacterDetailFragment(actionId=" + getActionId() + "){"
          + "character=" + getCharacter()
          + ", fileName=" + getFileName()
          + "}";
    }
  }
}
