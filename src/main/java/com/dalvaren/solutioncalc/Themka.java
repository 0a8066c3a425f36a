/*
 * Holds one colour theme parsed from an underscore-separated string: a name, a corner radius and
 * seven pairs of ARGB colours that can feed setGradient. The constructor also derives text colours
 * and an icon from the brightness of chosen pairs, via isLight. setGradient and setTextColor apply
 * those values to views. temkaToRAWstring writes the fields back out in the same underscore
 * format.
 */
package com.dalvaren.solutioncalc;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import java.math.BigInteger;

public class Themka {
    String name;
    public int corner;
    public int[] start = new int[2];
    public int[] plitka = new int[2];
    public int[] npk = new int[2];
    public int[] fon = new int[2];
    public int[] bar = new int[2];
    public int[] polovina = new int[2];
    public int[] buttons = new int[2];

    public int textPlitka;
    public int textStartButton;
    public int textFon;
    public int textCheckBox;
    public int textLight;
    public int textDark;

    int drawable;

    public boolean premium = false;
    public boolean isBuy = false;

    /**
     * Expects at least 16 fields: the name, an integer corner, then 14 hex colours in the order of
     * the arrays below. Any shorter string is replaced by the built-in default theme, so indices 0
     * to 15 exist below.
     */
    public Themka(String str){
        String[] Arr = str.split("_");
        if (Arr.length < 16){str = "NAME_0_FFF5496F_FFFF7197_FF11D4A1_FF4DFFDD_FF750ED1_FF8922E5_FF346997_FF70A5D3_FF750ED1_FF8922E5_FF7DF68D_FFA5FFB5_FF11D4A1_FF4DFFDD";
        Arr = str.split("_");}

        this.name = Arr[0];
        this.corner = Integer.parseInt(Arr[1]);

        // Hex goes through BigInteger because a value such as FF171717 exceeds Integer.MAX_VALUE
        // and would make Integer.parseInt throw; intValue keeps the low 32 bits, giving the signed
        // ARGB int -15263977.
        this.start[0] = new BigInteger(Arr[2], 16).intValue();
        this.start[1] = new BigInteger(Arr[3], 16).intValue();

        this.plitka[0] = new BigInteger(Arr[4], 16).intValue();
        this.plitka[1] = new BigInteger(Arr[5], 16).intValue();

        this.npk[0] = new BigInteger(Arr[6], 16).intValue();
        this.npk[1] = new BigInteger(Arr[7], 16).intValue();

        this.fon[0] = new BigInteger(Arr[8], 16).intValue();
        this.fon[1] = new BigInteger(Arr[9], 16).intValue();

        this.bar[0] = new BigInteger(Arr[10], 16).intValue();
        this.bar[1] = new BigInteger(Arr[11], 16).intValue();

        this.polovina[0] = new BigInteger(Arr[12], 16).intValue();
        this.polovina[1] = new BigInteger(Arr[13], 16).intValue();

        this.buttons[0] = new BigInteger(Arr[14], 16).intValue();
        this.buttons[1] = new BigInteger(Arr[15], 16).intValue();

        // Dark text goes on light surfaces and light text on dark ones, each decided by its own
        // colour pair.
        this.textPlitka = isLight(this.plitka) ? new BigInteger("FF171717", 16).intValue() : new BigInteger("FFDADADA", 16).intValue();
        this.textStartButton = isLight(this.start) ? new BigInteger("FF171717", 16).intValue() : new BigInteger("FFDADADA", 16).intValue();
        this.textFon = isLight(this.fon) ? new BigInteger("FF171717", 16).intValue() : new BigInteger("FFDADADA", 16).intValue();

        // Check boxes sit on tiles, so they reuse the tile text colour.
        this.textCheckBox = this.textPlitka;

        // textLight is fixed rather than derived from any colour.
        this.textLight = new BigInteger("FFDADADA", 16).intValue();
        // The icon variant follows the same tile brightness test as textPlitka.
        this.drawable = isLight(this.plitka) ? R.drawable.ic_more_horiz_black_24dp : R.drawable.ic_more_horiz_white_24dp;
    }

    /**
     * Paints ColorArray as a bottom-to-top gradient with this theme's corner radius, in pixels,
     * and replaces the view's background.
     */
    public void setGradient(View view, int[] ColorArray){
        GradientDrawable g = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, ColorArray);
        g.setCornerRadius(this.corner);
        view.setBackground(g);
    }

    public void setTextColor(TextView view){
        view.setTextColor(this.textFon);
    }

    /**
     * Writes the name, the corner and the 14 colours in parse order, then textDark and textLight,
     * 18 fields in all. Integer.toHexString prints a negative ARGB int as eight lowercase digits,
     * which the constructor's BigInteger parse reads back.
     */
    public String temkaToRAWstring() {
        String string = "";
        string += this.name + "_";
        string += this.corner + "_";
        string += Integer.toHexString(this.start[0]) + "_";
        string += Integer.toHexString(this.start[1]) + "_";
        string += Integer.toHexString(this.plitka[0]) + "_";
        string += Integer.toHexString(this.plitka[1]) + "_";
        string += Integer.toHexString(this.npk[0]) + "_";
        string += Integer.toHexString(this.npk[1]) + "_";
        string += Integer.toHexString(this.fon[0]) + "_";
        string += Integer.toHexString(this.fon[1]) + "_";
        string += Integer.toHexString(this.bar[0]) + "_";
        string += Integer.toHexString(this.bar[1]) + "_";
        string += Integer.toHexString(this.polovina[0]) + "_";
        string += Integer.toHexString(this.polovina[1]) + "_";
        string += Integer.toHexString(this.buttons[0]) + "_";
        string += Integer.toHexString(this.buttons[1]) + "_";

        string += Integer.toHexString(this.textDark) + "_";
        string += Integer.toHexString(this.textLight);

        return string;
    }

    // Отвечает, будет ли текст чёрным или белым (решает яркость второго цвета градиента)
    public boolean isLight(int colorCode[]) {

        // Channels are taken by shifting and masking the low 24 bits, so alpha plays no part.
        int SHIFT_RED = 16;
        int SHIFT_BLUE = 0;
        int SHIFT_GREEN = 8;
        int red = (colorCode[0]>>SHIFT_RED) & 0xFF;
        int blue = (colorCode[0]>>SHIFT_BLUE) & 0xFF;
        int green = (colorCode[0]>>SHIFT_GREEN) & 0xFF;
        int brightness1 = (red + blue + green)/3;

        red = (colorCode[1]>>SHIFT_RED) & 0xFF;
        blue = (colorCode[1]>>SHIFT_BLUE) & 0xFF;
        green = (colorCode[1]>>SHIFT_GREEN) & 0xFF;
        // Integer division and then a strict comparison: 0xFF808080 averages 128 and is light,
        // while 0xFF7F7F7F averages 127 and is dark.
        int brightness2 = (red + blue + green)/3;

        return brightness2 > 127;
    }
}
