/*
 * Checks how SkintoolCharacter builds its URLs and that it survives a parcel. The base URLs come
 * from the marcus.base.url and skintool.base.url system properties, which the first test sets to
 * local addresses and the @After method clears.
 */
package com.free.skin.mod.skintool.data.model;

import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SkintoolCharacterTest {

    /**
     * Every field is fixed except the skin type and the rewarded flag, which the tests vary.
     */
    private static SkintoolCharacter skin(String skinType, Boolean rewarded) {
        return new SkintoolCharacter("Weapon", "2026-01-01", null, "About", List.of("ak.zip"), 7,
                List.of("ak.png", "ak_back.png"), "ak", rewarded, null, 3, skinType);
    }

    @After
    public void publicServers() {
        // Cleared so the properties set here do not leak into later tests.
        System.clearProperty("marcus.base.url");
        System.clearProperty("skintool.base.url");
    }

    /** Skin type "1" lives on the package repository, every other on the skin server. */
    @Test
    public void imagesAndFilesComeFromTheServerOfTheSkinType() {
        System.setProperty("marcus.base.url", "http://localhost:1/");
        System.setProperty("skintool.base.url", "http://localhost:2/");
        assertEquals(List.of("http://localhost:1/storage/upload/images/ak.png", "http://localhost:1/storage/upload/images/ak_back.png"),
                skin("1", null).getImageUrls());
        assertEquals("http://localhost:1/storage/upload/files/ak.zip", skin("1", null).getSkinDownloadedUrl());
        // Type 2 and a null type both use the skintool base.
        assertEquals("http://localhost:2/storage/upload/images/ak.png", skin("2", null).getFirstImageUrl());
        assertEquals("http://localhost:2/storage/upload/files/ak.zip", skin(null, null).getSkinDownloadedUrl());
    }

    @Test
    public void aParcelGivesBackTheSameSkin() {
        // rewarded is null, true and false across these skins, so all three states of the nullable
        // flag must come back.
        for (SkintoolCharacter skin : List.of(skin("1", null), skin("2", true), skin("2", false))) {
            Parcel parcel = Parcel.obtain();
            skin.writeToParcel(parcel, 0);
            // Rewinds the parcel so CREATOR reads from where writeToParcel began.
            parcel.setDataPosition(0);
            assertEquals(skin, SkintoolCharacter.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
    }
}
