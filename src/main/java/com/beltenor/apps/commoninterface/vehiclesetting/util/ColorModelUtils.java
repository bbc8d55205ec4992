/*
 * Colour helpers: two distance measures between colours plus two 64-entry tables. The float[]
 * overload places HSV colours in a cone and returns the straight-line distance. The int overload
 * computes a weighted RGB difference whose red and blue weights depend on the mean red.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.util;

import android.graphics.Color;

public class ColorModelUtils {

    /**
     * to calculate the distance between two hsv color
     * @param hsv1
     * @param hsv2
     * @return distance
     */
    public static double distanceOf(float[] hsv1, float[] hsv2){
        // The cone has slant length R and half-angle 30°, so its height H is about 86.6 and its
        // base radius M_R is 50.
        final double R = 100.0;
        final double ANGLE = Math.PI / 180 * 30;
        final double H = R * Math.cos(ANGLE);
        final double M_R = R * Math.sin(ANGLE);

        // Hue in degrees is turned into radians via /180*PI, and the radius is M_R*V*S. Example:
        // red (0,1,1) maps to (50,0,0) and green (120,1,1) to (-25,43.3,0), giving distance
        // sqrt(75²+43.3²) ≈ 86.6.
        final double x1 = M_R * hsv1[2] * hsv1[1] * Math.cos(hsv1[0] / 180f * Math.PI);
        final double y1 = M_R * hsv1[2] * hsv1[1] * Math.sin(hsv1[0] / 180f * Math.PI);
        // Height is H*(1-V), so every colour with V=1 sits on the z=0 plane and all blacks (V=0)
        // meet at the apex z=H. Black to white is therefore also 86.6.
        final double z1 = H * (1 - hsv1[2]);
        final double x2 = M_R * hsv2[2] * hsv2[1] * Math.cos(hsv2[0] / 180f * Math.PI);
        final double y2 = M_R * hsv2[2] * hsv2[1] * Math.sin(hsv2[0] / 180f * Math.PI);
        final double z2 = H * (1 - hsv2[2]);
        final double dx = x1 - x2;
        final double dy = y1 - y2;
        final double dz = z1 - z2;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static double distanceOf(int color1, int color2){
        // The sum is halved with integer division before it becomes a float, so reds 255 and 0
        // give rmean 127, not 127.5.
        final float rmean = (Color.red(color1) + Color.red(color2)) / 2;
        final float r = Color.red(color1) - Color.red(color2);
        final float g = Color.green(color1) - Color.green(color2);
        final float b = Color.blue(color1) - Color.blue(color2);
        // Green always weighs 4, red weighs 2 plus rmean/256 and blue weighs 2 plus
        // (255-rmean)/256. Example: pure red against pure green gives sqrt(2.496*65025 + 4*65025)
        // ≈ 650.
        return Math.sqrt(
                (2 + rmean / 256) * r * r
                        + 4 * g * g
                        + (2 + (255 - rmean) / 256) * b * b
        );
    }

    /**
     * Holds 64 entries, each number from 1 to 64 exactly once; the second number in each trailing
     * comment of allColors repeats the entry at the same index here.
     */
    public static int[] LightsColor = new int[]{
            3,2,1,
            64,63,62,61,
            52,51,50,47,49,48,44,45,46,
            43,42,40,39,41,38,7,11,10,8,37,9,
            32,36,35,34,33,31,30,29,
            28,27,26,25,23,20,21,22,
            19,24,57,55,58,
            56,59,54,53,60,
            18,17,16,14,15,13,12,
            6,5,4
    };

    /**
     * 64 opaque colours built with Color.rgb, which sets alpha to 255; the first trailing number
     * is the 1-based position.
     */
    public static int[] allColors = new int[]{
             Color.rgb(191,229,255),  //1         3
             Color.rgb(255,204,168),  //2         2
             Color.rgb(255,185,128),  //3         1
             Color.rgb(255,163,100),  //4         64
             Color.rgb(255,149,80),    //5        63
             Color.rgb(255,135,60),    //6        62
             Color.rgb(255,115,40),    //7        61
             Color.rgb(255,139,17),    //8        52
             Color.rgb(201,255,34),   //9         51
             Color.rgb(60,255,33),     //10       50
             Color.rgb(0,255,51),       //11       47
             Color.rgb(0,255,33),       //12      49
             Color.rgb(0,255,20),       //13      48
             Color.rgb(0,255,101),      //14      44
             Color.rgb(1,255,124),      //15      45
             Color.rgb(71,255,108),     //16      46
             Color.rgb(0,255,230),     //17      43
             Color.rgb(0,204,255),     //18      42
             Color.rgb(77,208,255),    //19      40
             Color.rgb(41,159,255),     //20     39
             Color.rgb(0,135,255),      //21     41
             Color.rgb(15,71,255),      //22     38
             Color.rgb(48,64,255),      //23      7
             Color.rgb(112,57,255),     //24      11
             Color.rgb(70,39,255),      //25      10
             Color.rgb(30,39,255),      //26     8
             Color.rgb(0,36,255),      //27     37
             Color.rgb(28,28,255),     //28    9
             Color.rgb(8,23,255),       //29    32
             Color.rgb(0,20,255),        //30   36
             Color.rgb(0,15,255),        //31   35
             Color.rgb(0,6,255),          //32    34
             Color.rgb(1,12,255),         //33     33
             Color.rgb(20,13,255),         //34     31
             Color.rgb(51,14,255),         //35     30
             Color.rgb(99,16,255),          //36    29
             Color.rgb(141,18,254),        //37    28
             Color.rgb(255,24,254),         //38    27
             Color.rgb(255,17,116),         //39    26
             Color.rgb(255,15,52),          //40    25
             Color.rgb(255,13,25),         //41    23
             Color.rgb(255,9,0),            //42    20
             Color.rgb(255,14,1),           //43    21
             Color.rgb(255,14,4),           //44    22
             Color.rgb(255,29,28),           //45   19
             Color.rgb(255,32,24),           //46    24
             Color.rgb(255,32,13),            // 47   57
             Color.rgb(255,42,4),              //48  55
             Color.rgb(255,41,16),             //49  58
             Color.rgb(255,52,12),             //50  56
             Color.rgb(255,54,19),             //51  59
             Color.rgb(255,70,8),              //52  54
             Color.rgb(255,93,11),             //53  53
             Color.rgb(255,74,32),             //54   60
             Color.rgb(255,53,47),             //55   18
             Color.rgb(255,31,68),            //56   17
             Color.rgb(255,41,126),           //57   16
             Color.rgb(255,66,198),           //58   14
             Color.rgb(255,42,206),           //59   15
             Color.rgb(227,73,255),           //60   13
             Color.rgb(218,98,255), //61          12
             Color.rgb(79,104,255),            //62   6
             Color.rgb(89,136,255),            //63   5
             Color.rgb(240,255,250)             //64  4
    };
}
