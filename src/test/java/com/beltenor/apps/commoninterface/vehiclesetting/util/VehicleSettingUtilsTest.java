/*
 * Checks the vehicle-setting helpers: ColorModelUtils distances in HSV and RGB, its paired tables
 * of light colours and light numbers, the four IXSpace preset modes, and XmlParserUtil reading the
 * product list. Each test calls static methods directly. Only the product-list test touches the
 * file system: it places a copy of stubs/product_list.xml where init reads it and removes it
 * again.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.beltenor.apps.commoninterface.vehiclesetting.entity.IXSpaceSetMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VehicleSettingUtilsTest {

    @Test
    public void hsvDistanceIsMeasuredOnTheCone() {
        // Opposite hues at full saturation and value come out 100 apart; value 0 against value 1
        // at zero saturation gives 86.6025, which is 50·√3 (100·cos 30°); equal inputs give 0.
        assertEquals(100.0, ColorModelUtils.distanceOf(new float[]{0, 1, 1}, new float[]{180, 1, 1}), 1e-4);
        assertEquals(86.6025, ColorModelUtils.distanceOf(new float[]{0, 0, 0}, new float[]{0, 0, 1}), 1e-4);
        assertEquals(0.0, ColorModelUtils.distanceOf(new float[]{90, 0.5f, 0.5f}, new float[]{90, 0.5f, 0.5f}), 1e-9);
    }

    @Test
    public void rgbDistanceWeighsByTheRedMean() {
        // Black to white has a red mean of 127.5, which weighs red and blue by 2 + 127.5/256 ≈
        // 2.498 and green by 4: sqrt((2.498 + 4 + 2.498) · 255²) ≈ 764.83, within the 0.05
        // allowed.
        assertEquals(764.8, ColorModelUtils.distanceOf(Color.BLACK, Color.WHITE), 0.05);
        // pure green differs only in g, weighted 4: sqrt(4 * 255^2)
        assertEquals(510.0, ColorModelUtils.distanceOf(Color.BLACK, Color.GREEN), 1e-9);
        assertEquals(0.0, ColorModelUtils.distanceOf(Color.rgb(1, 2, 3), Color.rgb(1, 2, 3)), 1e-9);
    }

    @Test
    public void lightNumbersPairWithColoursAndHoldEachNumberOnce() {
        assertEquals(64, ColorModelUtils.allColors.length);
        assertEquals(ColorModelUtils.allColors.length, ColorModelUtils.LightsColor.length);
        // The test sorts a copy so the shared table keeps its order, and the match with 1 to 64
        // shows that every light number appears exactly once.
        int[] sorted = ColorModelUtils.LightsColor.clone();
        Arrays.sort(sorted);
        for (int i = 0; i < sorted.length; i++) {
            assertEquals(i + 1, sorted[i]);
        }
        // Pins the pairing at both ends: index 0 pairs light 3 with rgb(191, 229, 255) and index
        // 63 pairs light 4 with rgb(240, 255, 250). Reordering either table alone breaks this.
        assertEquals(3, ColorModelUtils.LightsColor[0]);
        assertEquals(Color.rgb(191, 229, 255), ColorModelUtils.allColors[0]);
        assertEquals(4, ColorModelUtils.LightsColor[63]);
        assertEquals(Color.rgb(240, 255, 250), ColorModelUtils.allColors[63]);
    }

    @Test
    public void ixSpacePresetsHoldTheirValuesInFreshObjects() {
        assertMode(IXSpaceModeDefaultUtils.getCustomDefaultMode(), 2, 1, 20);
        assertMode(IXSpaceModeDefaultUtils.getEnergeticMode(), 3, 2, 40);
        assertMode(IXSpaceModeDefaultUtils.getBuddhaMode(), 1, 1, 15);
        assertMode(IXSpaceModeDefaultUtils.getCampingMode(), 2, 1, 70);
        // Two calls must give distinct objects, so a caller that changes a preset cannot alter
        // what the next caller gets.
        assertNotSame(IXSpaceModeDefaultUtils.getCampingMode(), IXSpaceModeDefaultUtils.getCampingMode());
    }

    /**
     * All four presets are expected to share vsap 2; only energetic, coast level and target SoC
     * are passed in per mode.
     */
    private static void assertMode(IXSpaceSetMode mode, int energetic, int coastLevel, int targetSoc) {
        assertEquals(energetic, mode.getEnergetic());
        assertEquals(coastLevel, mode.getCoastLevel());
        assertEquals(2, mode.getVsap());
        assertEquals(targetSoc, mode.getTargetSoc());
        assertEquals("", mode.getTips());
    }

    @Test
    public void productListIsReadFromTheCarSystemFile() throws Exception {
        Path target = Paths.get("/resources/product_list.xml");
        // Checked before createDirectories, so the finally block removes the folder only when this
        // test made it and leaves an existing one alone.
        boolean madeDir = !Files.isDirectory(target.getParent());
        Files.createDirectories(target.getParent());
        // Files.copy fails when a file is already at the target, so the test stops here rather
        // than overwrite it.
        Files.copy(Paths.get("stubs/product_list.xml"), target);
        try {
            XmlParserUtil.init();
        } finally {
            Files.delete(target);
            if (madeDir) {
                Files.delete(target.getParent());
            }
        }
        assertTrue(XmlParserUtil.getProductVisible("0x1001"));
        assertEquals("phone", XmlParserUtil.getProduct("0x1001").getName());
        // only the exact text "true" makes a product visible
        assertFalse(XmlParserUtil.getProductVisible("0x1002"));
        assertFalse(XmlParserUtil.getProductVisible("0x2001"));
        // An id absent from the parsed list gives false for visibility and null for the product
        // rather than an exception.
        assertFalse(XmlParserUtil.getProductVisible("0x9999"));
        assertNull(XmlParserUtil.getProduct("0x9999"));
        assertEquals(3, XmlParserUtil.getProducts().size());
    }
}
