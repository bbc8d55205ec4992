/*
 * Holds one set of mode values, four integer settings plus a tips string, as a plain mutable bean.
 * Each int starts at -1 and tips at an empty string until its setter runs, and
 * IXSpaceModeDefaultUtils builds the preset instances from it.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.entity;

public class IXSpaceSetMode {

    /**
     * Stays -1 until setEnergetic is called; every preset in IXSpaceModeDefaultUtils sets all four
     * ints but leaves tips empty.
     */
    private int energetic = -1;
    private int coastLevel = -1;
    private int vsap = -1;
    private int targetSoc = -1;
    private String tips = "";

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getEnergetic() {
        return energetic;
    }

    public void setEnergetic(int energetic) {
        this.energetic = energetic;
    }

    public int getCoastLevel() {
        return coastLevel;
    }

    public void setCoastLevel(int coastLevel) {
        this.coastLevel = coastLevel;
    }

    public int getVsap() {
        return vsap;
    }

    public void setVsap(int vsap) {
        this.vsap = vsap;
    }

    public int getTargetSoc() {
        return targetSoc;
    }

    public void setTargetSoc(int targetSoc) {
        this.targetSoc = targetSoc;
    }

    @Override
    public String toString() {
        // Only tips is wrapped in single quotes, so an empty tips prints as ''.
        return "IXSpaceSetMode{" +
                "energetic=" + energetic +
                ", coastLevel=" + coastLevel +
                ", vsap=" + vsap +
                ", targetSoc=" + targetSoc +
                ", tips='" + tips + '\'' +
                '}';
    }
}
