/*
 * Declares the contracts linking the main screen, its presenter, the theme, billing, the
 * fertilizer database and its repository, plus shared constants. The presenter calls back into
 * IMainActivity and reads IBaza's fertilizer list to lay out its tiles.
 */
package com.dalvaren.solutioncalc;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvaren.solutioncalc.model.Udobrenie;

import java.util.ArrayList;

public interface MainContract {
    interface IActivity{
        void setTheme();
    }
    interface IPresenter{
        void onDestroy();
    }
    /**
     * Callbacks the presenter uses to update the screen. Volume and concentration come back as
     * ints here, while startAnalize receives them as strings.
     */
    interface IMainActivity extends IActivity{
        boolean isManual();
        void setRuning(boolean b);
        void updateNPK(String[] stringsNPK);
        void updateResult(String percentText,String ocenkaText,String detailText);
        void showResult(boolean b);
        Udobrenie getCelevoeUdobrenie();
        int getConcentration();
        int getVolume();
    }
    /**
     * start must be called before startAnalize, because the analysis result is drawn onto the
     * tiles that start creates.
     */
    interface IMainActivityPresenter extends IPresenter{
        void start(Activity activity, View linearLayout);
        void startAnalize(Udobrenie udobrenie,boolean mg,boolean ca,String volume,String concentration);
        void checkFirstZapusk(Context context);
    }
    interface ITheme{
        void setMenu(View view);
        void setBar(AppCompatActivity appCompatActivity);
        void setPlitka(View mainView);
        void setButtons(View mainView);
        void setFon(View mainView);
        void setNPK(View mainView);
        void setFonText(TextView textView);
        void setPlitkaText(TextView textView);
        void setStartButon(View startButon);
        void setStartButonText(TextView textView);
        void setPolovina(View view);
        void setCheckBoxText(Switch aSwitch);
        /**
         * The presenter uses this theme's corner value in the bar-width and touch calculations.
         */
        Themka getThemka();
    }
interface IBilling{

    String SP = "purchases_theme";

    void purchaseTheme(Activity activity, Themka themka);
    void donate(Activity activity, int number);
    void updatePrices(Activity activity);
    /**
     * Called by checkFirstZapusk when the PREF_FIRST preference reads true.
     */
    void setFirstSetting();
    void showPurchases(Activity activity);
}
    /**
     * Preference key for the first-launch flag; it is read with a default of true.
     */
    String PREF_FIRST  = "first_zapusk";
    /**
     * FERTILIZE and RECIPE are the values for the param argument of getArrayList.
     */
    int FERTILIZE = 0;
    int RECIPE = 1;
    interface IBaza{
        void updateUseList();
        void addNewUdobrenie(Udobrenie udobrenie);
        void addNewRecipe(Udobrenie udobrenie);
        void removeUdobrenie(Udobrenie udobrenie);
        void removeRecipe(Udobrenie udobrenie);
        /**
         * The order of this list defines the tile order and the recipe index order in the
         * presenter.
         */
        ArrayList<Udobrenie> getArrayListFertilizes();
        ArrayList<Udobrenie> getArrayListRecipes();
        ArrayList<Udobrenie> getArrayList(int param);
    }
    interface IRepository{
        void saveBazaFertolizes();
        void saveBazaRecipes();
    }
}
