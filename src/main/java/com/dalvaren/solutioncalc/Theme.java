/*
 * Lazily created singleton that holds the current Themka and the set of purchased product ids,
 * both restored from default shared preferences. The constructor reads the saved theme, falling
 * back to the first entry of R.array.themes. It also rebuilds the purchased map from the
 * '|'-joined string that MyBilling.saveListPurchases stores. The set* methods paint views with
 * gradients, corner radii and colours from the current Themka, so they reflect whatever
 * setNewTheme installed last.
 */
package com.dalvaren.solutioncalc;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.HashMap;
import java.util.Map;

public class Theme implements MainContract.ITheme {
    Themka themka;
    private SingltonApplication application;
    public Map<String, Boolean> purchased_themeSKU_map;

    /**
     * Java runs field initializers before the constructor body, so sp is ready here even though it
     * is declared further down.
     */
    private Theme(){
        String startTheme = sp.getString(THEME_PREF, SingltonApplication.getInstance()
                .getApplicationContext().getResources().getStringArray(R.array.themes)[0]);

        updateBuyTheme();

        themka = new Themka(startTheme);
    }

    public void updateBuyTheme(){
        // Assigns a new map rather than clearing the old one, so anyone still holding the old
        // reference keeps its old contents.
        purchased_themeSKU_map = new HashMap<>();
        String s = sp.getString(PURCHASES_PREF,"");

        //чтобы заранее знать купелена ли, не имея contekst я буду в preference записывать купленное
        //в формате donate_0.4|solit|marsit| и т.д. а для иницциализации россплитю и по одному добавлю в map.
        String[] parts = s.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            purchased_themeSKU_map.put(parts[i],true);
        }
    }
    /**
     * The first call builds the instance, which reads preferences through the application
     * singleton; later calls return the same instance.
     */
    public static Theme GetInstanse(){
        if(theme!=null) return theme;
        theme = new Theme();
        return theme;
    }
    /**
     * Saves the theme's raw string form under the theme key, so the constructor restores it on the
     * next start.
     */
    public void setNewTheme(Themka new_themka){
        themka = new_themka;
        //тут я еще должен записать в префе
        sp.edit().putString(THEME_PREF, themka.temkaToRAWstring()).apply();
    }
    private SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
            SingltonApplication.getInstance().getApplicationContext());
    private static final String THEME_PREF = "theme";
    private static final String PURCHASES_PREF = "purchases_theme";
    private static Theme theme = null;
    String string_raw =
            "NAME_32_FFC52226_FF823105_FFFC3D69_FFFF79A5_FF600370_FF9C3FAC_FFF3E8DC_FFFFFFFF_FF252512_FF030E80_FFAB23D9_FFFB73FF_FFFC3D69_FFFF79A5";
    String string_raw2 =
            "GF_10_FF1239C4_FF264DD8_FFEFB587_FFEFB587_FF7F1B75_FF7F1B75_FF414141_FF414141_FF3D1A73_FF65429B_FF00F661_FF14FF75_FF06B98F_FF2EE1B7";
    String string_raw5 =
            "FF888888_FFaaaaaa FFEBEBEB_FFFFFFFF FF5F5F5F_FF878787 FFC3C3C3_FFC3C3C3 FF5F5F5F_FF878787 FF03AEED_FF2BD6FF 25 FF4F7DAB_FF9FCDFB";

    @Override
    public void setFon(View view){
        // The background gradient runs bottom to top over themka.fon with square corners; setNPK
        // does the same with themka.npk.
        GradientDrawable fonGradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                themka.fon);
        fonGradient.setCornerRadius(0f);
        view.setBackground(fonGradient);
    }
    @Override
    public void setPlitka(View view){
        // Tiles use the theme's corner radius, and setButtons paints the same plitka colours.
        GradientDrawable plitkaGradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                themka.plitka);
        plitkaGradient.setCornerRadius(themka.corner);
        view.setBackground(plitkaGradient);
    }
    @Override
    public void setNPK(View view){
        GradientDrawable fonGradientNPK = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                themka.npk);
        fonGradientNPK.setCornerRadius(0f);
        view.setBackground(fonGradientNPK);
    }
    @Override
    public void setStartButon(View view){
        GradientDrawable startGradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                themka.start);
        startGradient.setCornerRadius(themka.corner);
        view.setBackground(startGradient);
    }
    @Override
    public void setButtons(View view){
        GradientDrawable buttonsGradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                themka.plitka);
        buttonsGradient.setCornerRadius(themka.corner);
        view.setBackground(buttonsGradient);
    }
    @Override
    public void setPolovina(View view){
        GradientDrawable polovinaGradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                themka.polovina);
        polovinaGradient.setCornerRadius(themka.corner);
        view.setBackground(polovinaGradient);
    }

    @Override
    public void setPlitkaText(TextView textView){
        textView.setTextColor(themka.textPlitka);
    }
    @Override
    public void setStartButonText(TextView view){
        view.setTextColor(themka.textStartButton);
    }
    @Override
    public void setFonText(TextView textView){
        textView.setTextColor(themka.textFon);
    }
    @Override
    public void setCheckBoxText(Switch checkBox){
        checkBox.setTextColor(themka.textCheckBox);
    }
    @Override
    public void setMenu(View view) {
        view.setBackgroundResource(themka.drawable);
    }
    @Override
    public void setBar(AppCompatActivity context) {
        // Does nothing for activities without a support action bar.
        if (context.getSupportActionBar() == null) return;

        // The action bar takes npk[1] and the window background takes npk[0]. On API 21 and up,
        // the status and navigation bars are set transparent, and the added flag lets the window
        // draw their backgrounds.
        context.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(themka.npk[1]));

        Window w = context.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21)
            w.setStatusBarColor(context.getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= 21)
            w.setNavigationBarColor(context.getResources().getColor(android.R.color.transparent));
        w.setBackgroundDrawable(new ColorDrawable(themka.npk[0]));
    }
    public void setBottomBar(BottomAppBar bar){
        // The bottom bar takes the first tile colour as a solid tint.
        bar.setBackgroundTint(ColorStateList.valueOf(themka.plitka[0]));
    }

    @Override
    public Themka getThemka(){
        return themka;
    }
}
