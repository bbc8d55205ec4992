/*
 * Builds the preset IXSpaceSetMode instances. Each call returns a new object, so a caller may
 * change it without affecting any other caller, and tips is left empty.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.util;

import com.beltenor.apps.commoninterface.vehiclesetting.entity.IXSpaceSetMode;

public class IXSpaceModeDefaultUtils {

    /**
     * The same values as getCampingMode apart from targetSoc, which is 20 here and 70 there.
     */
    public static IXSpaceSetMode getCustomDefaultMode() {
        IXSpaceSetMode mode = new IXSpaceSetMode();
        mode.setEnergetic(2);
        mode.setCoastLevel(1);
        mode.setVsap(2);
        mode.setTargetSoc(20);
        return mode;
    }

    public static IXSpaceSetMode getEnergeticMode() {
        IXSpaceSetMode mode = new IXSpaceSetMode();
        mode.setEnergetic(3);
        mode.setCoastLevel(2);
        mode.setVsap(2);
        mode.setTargetSoc(40);
        return mode;
    }

    /**
     * The lowest energetic value and lowest targetSoc of the presets; vsap is 2 in every preset.
     */
    public static IXSpaceSetMode getBuddhaMode() {
        IXSpaceSetMode mode = new IXSpaceSetMode();
        mode.setEnergetic(1);
        mode.setCoastLevel(1);
        mode.setVsap(2);
        mode.setTargetSoc(15);
        return mode;
    }

    public static IXSpaceSetMode getCampingMode() {
        IXSpaceSetMode mode = new IXSpaceSetMode();
        mode.setEnergetic(2);
        mode.setCoastLevel(1);
        mode.setVsap(2);
        mode.setTargetSoc(70);
        return mode;
    }
}
