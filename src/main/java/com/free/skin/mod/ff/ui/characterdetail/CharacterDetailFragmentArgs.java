/*
 * Reads the "character" and "fileName" arguments for the character detail screen out of a Bundle
 * and holds them for typed access. The fromBundle factory is the only way to build an instance,
 * because the constructor is private. It fills a map keyed by argument name, and the getters,
 * equals, hashCode and toString all read from that map. Both arguments are required and non-null,
 * so a Bundle without either one is rejected with an exception.
 */
package com.free.skin.mod.ff.ui.characterdetail;

import android.os.Bundle;
import android.os.Parcelable;

import com.free.skin.mod.ff.data.model.Character;

import java.io.Serializable;
import java.util.HashMap;

public class CharacterDetailFragmentArgs {
  /**
   * Raw map keyed by argument name; fromBundle stores each value under the same key the Bundle
   * uses.
   */
  private final HashMap arguments = new HashMap();

  private CharacterDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CharacterDetailFragmentArgs fromBundle(Bundle bundle) {
    CharacterDetailFragmentArgs __result = new CharacterDetailFragmentArgs();
    // Points the Bundle at this class's loader, so that a Parcelable or Serializable Character
    // stored in it can be unmarshalled when it is read.
    bundle.setClassLoader(CharacterDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("character")) {
      // Checks the Character type itself rather than the value: a type that is neither Parcelable
      // nor Serializable cannot have travelled in a Bundle.
      if (Parcelable.class.isAssignableFrom(Character.class) || Serializable.class.isAssignableFrom(Character.class)) {
        @SuppressWarnings("unchecked")
        Character character = (Character) bundle.get("character");
        // A key that is present but holds null is still rejected, because the argument is
        // non-null.
        if (character == null) {
          throw new IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("character", character);
      } else {
        throw new UnsupportedOperationException(Character.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists for "character", so a missing key fails before "fileName" is examined.
      throw new IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue");
    }
    // The same checks as for "character", but read with getString because the value is a plain
    // String.
    if (bundle.containsKey("fileName")) {
      String fileName = bundle.getString("fileName");
      if (fileName == null) {
        throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fileName", fileName);
    } else {
      throw new IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    CharacterDetailFragmentArgs that = (CharacterDetailFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking a key never equals one
    // holding it, even when both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961; otherwise each value's own
    // hashCode takes the place of its 0.
    result = 31 * result + (getCharacter() != null ? getCharacter().hashCode() : 0);
    result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CharacterDetailFragmentArgs{"
        + "character=" + getCharacter()
        + ", fileName=" + getFileName()
        + "}";
  }
}
