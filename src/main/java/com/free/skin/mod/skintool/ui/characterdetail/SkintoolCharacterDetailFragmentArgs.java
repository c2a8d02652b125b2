/*
 * Carries the single required "character" argument of the skintool character detail screen. An
 * instance can come from a Bundle through fromBundle, or from a SkintoolCharacter through the
 * Builder. toBundle writes the value back under the same key, so a Bundle built by toBundle can be
 * read again by fromBundle. All access goes through a map keyed by argument name.
 */
package com.free.skin.mod.skintool.ui.characterdetail;

import android.os.Bundle;
import android.os.Parcelable;

import com.free.skin.mod.skintool.data.model.SkintoolCharacter;

import java.io.Serializable;
import java.util.HashMap;

public class SkintoolCharacterDetailFragmentArgs {
  private final HashMap arguments = new HashMap();

  private SkintoolCharacterDetailFragmentArgs() {
  }

  /**
   * Used only by the Builder; it copies the builder's map, so the Builder can be changed later
   * without affecting a built instance.
   */
  private SkintoolCharacterDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SkintoolCharacterDetailFragmentArgs fromBundle(Bundle bundle) {
    SkintoolCharacterDetailFragmentArgs __result = new SkintoolCharacterDetailFragmentArgs();
    // Sets the class loader so that a SkintoolCharacter stored as Parcelable or Serializable can
    // be read from the Bundle.
    bundle.setClassLoader(SkintoolCharacterDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("character")) {
      if (Parcelable.class.isAssignableFrom(SkintoolCharacter.class) || Serializable.class.isAssignableFrom(SkintoolCharacter.class)) {
        @SuppressWarnings("unchecked")
        SkintoolCharacter character = (SkintoolCharacter) bundle.get("character");
        // A present but null "character" is rejected in the same way as a missing key.
        if (character == null) {
          throw new IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("character", character);
      } else {
        throw new UnsupportedOperationException(SkintoolCharacter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SkintoolCharacter getCharacter() {
    return (SkintoolCharacter) arguments.get("character");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("character")) {
      SkintoolCharacter character = (SkintoolCharacter) arguments.get("character");
      if (Parcelable.class.isAssignableFrom(SkintoolCharacter.class) || character == null) {
        __result.putParcelable("character", (Parcelable) Parcelable.class.cast(character));
      } else if (Serializable.class.isAssignableFrom(SkintoolCharacter.class)) {
        __result.putSerializable("character", (Serializable) Serializable.class.cast(character));
      } else {
        throw new UnsupportedOperationException(SkintoolCharacter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SkintoolCharacterDetailFragmentArgs that = (SkintoolCharacterDetailFragmentArgs) object;
    if (arguments.containsKey("character") != that.arguments.containsKey("character")) {
      return false;
    }
    // Null-safe comparison of the value, run after the key-presence check.
    if (getCharacter() != null ? !getCharacter().equals(that.getCharacter()) : that.getCharacter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An instance with no character hashes to 31 * 1 + 0 = 31.
    result = 31 * result + (getCharacter() != null ? getCharacter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SkintoolCharacterDetailFragmentArgs{"
        + "character=" + getCharacter()
        + "}";
  }

  /**
   * Builds arguments in code, for example before navigating, without going through a Bundle.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SkintoolCharacter character) {
      if (character == null) {
        throw new IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("character", character);
    }

    public SkintoolCharacterDetailFragmentArgs build() {
      // Passes the map to the private constructor, which copies it into the new instance.
      SkintoolCharacterDetailFragmentArgs result = new SkintoolCharacterDetailFragmentArgs(arguments);
      return result;
    }
  }
}
