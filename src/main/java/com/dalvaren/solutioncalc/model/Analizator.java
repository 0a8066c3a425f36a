/*
 * Searches for the grams of each available fertilizer whose combined nutrient delivery comes
 * closest to a target recipe. The constructor builds scaled nutrient rows and a weight cap and
 * grid step for each fertilizer. Go must run before any result getter: it does one full grid
 * search, then refinement passes that halve the steps and search one step either side of the best
 * recipe so far. Ocenka_recept scores each candidate and keeps the lowest score and its recipe in
 * best_ball and best_recipe, which the getters turn into totals, a percentage and a grade.
 */
package com.dalvaren.solutioncalc.model;

import android.content.res.Resources;

import com.dalvaren.solutioncalc.R;

import java.util.ArrayList;
import java.util.Locale;

public class Analizator {
    /**
     * Grams of each fertilizer in input-list order; all zeros until Go scores a recipe below the
     * starting best_ball.
     */
    public float[] best_recipe;
    /**
     * Milliseconds spent in the last Go call that had fertilizers.
     */
    public long time = 0;
    /**
     * Number of grid values tried across all passes; nothing resets it, so repeated Go calls add
     * up.
     */
    public long count = 0;
    private boolean mg, ca;
    private float[] arr_max_ves, arr_step_ves;
    /**
     * The light copy holds each nutrient scaled so that multiplying by grams gives the amount
     * compared with the target.
     */
    private float[][] arr_udobrenie, arr_udobrenie_light;
    /**
     * Snapshot of best_recipe taken at the start of each refinement pass, so the window stays
     * centred there while best_recipe changes during the pass.
     */
    private float[] cernovoy_recipe;
    private float[] arr_cel;
    private float[] current_recept;
    private int kolvo_udobreniy;
    private int kolvo_prohodov = 6;
    /**
     * 1 or 0; a 0 drops Mg or Ca from the score.
     */
    private float koef_Mg, koef_Ca;
    /**
     * A perfect match scores 3 plus one for each requested Mg or Ca, so any real recipe beats this
     * starting value.
     */
    private float best_ball = 100000;

    public Analizator(Udobrenie udobrenie_result, ArrayList<Udobrenie> arrayList, boolean mg_use, boolean ca_use){
        kolvo_udobreniy = arrayList.size();
        best_recipe = new float[kolvo_udobreniy];
        arr_udobrenie = new float[kolvo_udobreniy][5];
        arr_udobrenie_light = new float[kolvo_udobreniy][5];
        arr_max_ves = new float[kolvo_udobreniy];
        arr_step_ves = new float[kolvo_udobreniy];
        koef_Mg = (mg_use) ? 1 : 0;
        koef_Ca = (ca_use) ? 1 : 0;
        mg = mg_use;
        ca = ca_use;

        float max_gramm;
        float delitel_step = 20.00f;
        float min_step = 0.02f;
        short i = 0;

        for (Udobrenie obj : arrayList) {
            arr_udobrenie[i] = obj.toArray();
            arr_udobrenie_light[i] = obj.toArray();
            // Scale each nutrient column; getResultNPK applies the same factors to the raw rows
            // when reporting totals.
            arr_udobrenie_light[i][0] *= 10;
            arr_udobrenie_light[i][1] = arr_udobrenie_light[i][1] * 10 * 0.436f;
            arr_udobrenie_light[i][2] = arr_udobrenie_light[i][2] * 10 * 0.83f;
            arr_udobrenie_light[i][3] = arr_udobrenie_light[i][3] * 10 * 0.6f;
            arr_udobrenie_light[i][4] = arr_udobrenie_light[i][4] * 10 * 0.715f;

            // Cap is 10 g or twice the weight that alone meets any one target, whichever is
            // smaller. Zero content sets no cap, even for a zero target.
            max_gramm = Math.min(10,
                    Math.min(
                            Math.min(
                                    cap(udobrenie_result.N, arr_udobrenie_light[i][0]),
                                    cap(udobrenie_result.P, arr_udobrenie_light[i][1])),
                            cap(udobrenie_result.K, arr_udobrenie_light[i][2])));
            // Mg and Ca limit the cap only when requested, as the score ignores them otherwise.
            if (mg_use) max_gramm = Math.min(max_gramm, cap(udobrenie_result.Mg, arr_udobrenie_light[i][3]));
            if (ca_use) max_gramm = Math.min(max_gramm, cap(udobrenie_result.Ca, arr_udobrenie_light[i][4]));

            // Grid settings depend only on the fertilizer count, so every iteration sets the same
            // values, with more fertilizers getting coarser steps. Below five fertilizers the
            // defaults apply: cap/20, at least 0.02 g, 5 passes.
            kolvo_prohodov = 5;
            if (kolvo_udobreniy == 5) {delitel_step = 12; min_step = 0.15f; kolvo_prohodov = 5;}
            if (kolvo_udobreniy == 6) {delitel_step = 6 ; min_step = 0.2f; kolvo_prohodov = 6;}
            if (kolvo_udobreniy == 7) {delitel_step = 4 ; min_step = 0.25f; kolvo_prohodov = 7;}
            if (kolvo_udobreniy == 8) {delitel_step = 3 ; min_step = 0.3f; kolvo_prohodov = 7;}
            if (kolvo_udobreniy > 8 && kolvo_udobreniy <= 10) {delitel_step = 2 ; min_step = 0.4f; kolvo_prohodov = 7;}
            if (kolvo_udobreniy > 10) {delitel_step = 2 ; min_step = 0.6f; kolvo_prohodov = 7;}

            // With five fertilizers a 6 g cap gives a 0.5 g step; a 1 g cap gives 1/12 ≈ 0.083,
            // raised to the 0.15 g minimum.
            arr_step_ves[i] = max_gramm / delitel_step;
            arr_step_ves[i] = Math.max(arr_step_ves[i], min_step);  //шаг не меньше min_step

            // Example: a 1 g cap with a 0.15 g step gives (int)(6.67 + 0.5) = 7 steps, so a 1.05 g
            // maximum.
            arr_max_ves[i] = ((int)((max_gramm / arr_step_ves[i]) + 0.5f)) * arr_step_ves[i] ; //округление -> arr_max ves - кратнен arr_step
            i++;
        }

        arr_cel = udobrenie_result.toArray();
    }

    /** Twice the weight that alone meets the target; zero content gives Infinity, not 0/0 = NaN. */
    private static float cap(float target, float content) {
        return content == 0 ? Float.POSITIVE_INFINITY : 2 * target / content;
    }

    public void Go() {
        long time_start = System.currentTimeMillis();
        current_recept = new float[kolvo_udobreniy];
        // With no fertilizers best_recipe stays empty and time keeps its previous value.
        if (kolvo_udobreniy<=0) return;
        int k = kolvo_udobreniy-1;
        Analyze_Recursive_Void(k);  //проход 1
        // Passes 2 to kolvo_prohodov refine; with five passes a 0.5 g step becomes 0.25, 0.125,
        // 0.0625 and finally 0.03125 g.
        for (int i = 2; i < kolvo_prohodov+1; i++) { //проходы
            cernovoy_recipe = best_recipe.clone();
            for (int j=0; j<arr_step_ves.length; j++) arr_step_ves[j] /=2; //бьем шаг на 2
            Analyze_Recursive_Void_2_prohd(k);  //уточнение вокруг лучшего рецепта
        }
        time = System.currentTimeMillis() - time_start;
    }

    /**
     * Nested loop from index i down to 0, trying the snapshot value, one step below and one above,
     * clipped to 0 and the cap. The recipe is scored after every assignment at every depth, so
     * states with lower entries left at their last loop values are scored too.
     */
    private void Analyze_Recursive_Void_2_prohd(int i) {
        //диапазон
        float fr = Math.max(cernovoy_recipe[i] - arr_step_ves[i] , 0);
        float to = Math.min(cernovoy_recipe[i] + arr_step_ves[i] , arr_max_ves[i]);
            for (float j = fr; j <= to; j += arr_step_ves[i]) {
            current_recept[i] = j;
            count += 1;
            if (i>0) {
                Analyze_Recursive_Void_2_prohd(i-1);
            }
            Ocenka_recept();
        }
    }

    /**
     * Full grid: each fertilizer runs from 0 to its cap in its own step, nested from the last
     * index down, so the tries multiply across fertilizers.
     */
    private void Analyze_Recursive_Void(int i) {
        for (float j=0; j<=arr_max_ves[i]; j+=arr_step_ves[i]) {
            current_recept[i] = j;
            count+=1;
            if (i > 0) Analyze_Recursive_Void(i-1);
            Ocenka_recept();
        }
    }

    /**
     * Each nutrient scores the larger of delivered/target and target/delivered: an exact hit gives
     * 1 and half or double the target gives 2. Zero delivery gives 100.
     */
    private void Ocenka_recept(){
        //посчитать рецепт
        float ocen_n=0, ocen_p=0, ocen_k=0, ocen_mg=0, ocen_ca=0, ball = 0;

        for (int i = 0; i < kolvo_udobreniy; i++) {
            ocen_n += arr_udobrenie_light[i][0] * current_recept[i];
            ocen_p += arr_udobrenie_light[i][1] * current_recept[i];
            ocen_k += arr_udobrenie_light[i][2] * current_recept[i];
            ocen_mg+= arr_udobrenie_light[i][3] * current_recept[i];
            ocen_ca+= arr_udobrenie_light[i][4] * current_recept[i];
        }

        float baln, balp, balk, balmg=100, balca=100;

        // A zero target with nonzero delivery divides by zero to Infinity, so that recipe cannot
        // become the best.
        if (ocen_n != 0) baln = (ocen_n < arr_cel[0]) ? (arr_cel[0] / ocen_n) : (ocen_n / arr_cel[0]);
        else baln = 100;

        if (ocen_p != 0) balp = (ocen_p < arr_cel[1]) ? (arr_cel[1] / ocen_p) : (ocen_p / arr_cel[1]);
        else balp = 100;

        if (ocen_k != 0) balk = (ocen_k < arr_cel[2]) ? (arr_cel[2] / ocen_k) : (ocen_k / arr_cel[2]);
        else balk = 100;

        // Unrequested Mg and Ca keep 100, which the zero koef later removes from the sum.
        if (ocen_mg != 0 && mg) {balmg = (ocen_mg < arr_cel[3]) ? (arr_cel[3] / ocen_mg)*koef_Mg : (ocen_mg / arr_cel[3])*koef_Mg; }
        if (ocen_ca != 0 && ca) {balca = (ocen_ca < arr_cel[4]) ? (arr_cel[4] / ocen_ca)*koef_Ca : (ocen_ca / arr_cel[4])*koef_Ca; }

        //оценить рецепт
        ball = baln+balp+balk+balca*koef_Ca+balmg*koef_Mg;

        // A strict comparison keeps the first of several equal scores; the clone stops later
        // search steps from overwriting the stored best.
        if (best_ball > ball) {
            best_ball = ball;
            best_recipe = current_recept.clone();
        }
    }

    /**
     * Recomputes delivered totals from the raw rows with the same scaling as arr_udobrenie_light.
     */
    private float[] getResultNPK (float[] arr_recept) {
        float[] result = new float[5];
        //***** считаем что было получено:
        for (int i=0; i<arr_recept.length; i++){
            result[0] += arr_recept[i] * arr_udobrenie[i][0] * 10;
            result[1] += arr_recept[i] * arr_udobrenie[i][1] * 10 * 0.436f;
            result[2] += arr_recept[i] * arr_udobrenie[i][2] * 10 * 0.83f;
            result[3] += arr_recept[i] * arr_udobrenie[i][3] * 10 * 0.6f;
            result[4] += arr_recept[i] * arr_udobrenie[i][4] * 10 * 0.715f;
        }
        return result;
    }

    public String[] getResultNPK_string (){
        float[] arr = getResultNPK(best_recipe);
        String[] arr_str = new String[5];
        for (int i=0; i < 5; i++) arr_str[i] = String.format(Locale.US,"%d",Math.round(arr[i]));
        return arr_str;
    }

    public float getOcenkaPercent() {
        // Equals 100 × perfect score / best score. With N, P and K only, a best score of 3.3 gives
        // 100/1.1 ≈ 91. Each nutrient term is at least 1, so the result never exceeds 100.
        return Math.round(100/(1 + (best_ball - (koef_Ca + 3 + koef_Mg))/(koef_Ca + 3 + koef_Mg)));
    }

    public String getOcenkaVerbose (Resources resources) {
        float ocenka = getOcenkaPercent();
        String ocenka_s = "";
        // Each band excludes its upper bound, so exactly one grade applies to any value from 0 up.
        if (ocenka >= 95) ocenka_s = resources.getString(R.string.ocenka_7);
        if (ocenka >=90 && ocenka <95) ocenka_s = resources.getString(R.string.ocenka_6);
        if (ocenka >=85 && ocenka <90) ocenka_s = resources.getString(R.string.ocenka_5);
        if (ocenka >=80 && ocenka <85) ocenka_s = resources.getString(R.string.ocenka_4);
        if (ocenka >=70 && ocenka <80) ocenka_s = resources.getString(R.string.ocenka_3);
        if (ocenka >=60 && ocenka <70) ocenka_s = resources.getString(R.string.ocenka_2);
        if (ocenka >=40 && ocenka <60) ocenka_s = resources.getString(R.string.ocenka_1);
        if (ocenka >=0 && ocenka <40) ocenka_s = resources.getString(R.string.ocenka_0);
        return ocenka_s;
    }

}
