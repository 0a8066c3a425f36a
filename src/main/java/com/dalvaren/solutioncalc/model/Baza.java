/*
 * Holds the fertilizer stock, the part of it marked for use, and the recipe lists as one shared
 * instance built from stored JSON and default string arrays. The first getInstance call with
 * arguments builds it, and every later call returns that object. updateUseList rebuilds the in-use
 * list from the stock, so stock and use-flag changes appear there only after that call.
 */
package com.dalvaren.solutioncalc.model;

import android.content.SharedPreferences;

import com.dalvaren.solutioncalc.MainContract;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Baza implements MainContract.IBaza {
    /**
     * Null until the getInstance that takes arguments has run.
     */
    public static Baza baza = null;
    public ArrayList<Udobrenie> array_udobrenie = new ArrayList<>();//удобрения в наличии (выбранные для расчета)
    public ArrayList<Udobrenie> array_recipe = new ArrayList<>(); //рецепты
    public ArrayList<Udobrenie> array_recipe_default = new ArrayList<>(); //рецепты
    public ArrayList<Udobrenie> array_udobrenie_default = new ArrayList<>() ;
    SharedPreferences sp;
    public ArrayList<Udobrenie> array_udobrenie_sclad = new ArrayList<>();//удобрения склад (все)


    /**
     * Stock and recipes come from JSON and fall back to defaults when empty. updateUseList runs
     * again after the stock fallback so the in-use list reflects the final stock.
     */
    private Baza(JSONArray jarray_sclad, JSONArray jarray_recipe, String[] array_def_udobreniy_names, String[] array_def_recipe_names, String[] array_def_recipe) {
        array_udobrenie_sclad = createArrayListFromJSON(jarray_sclad);
        updateUseList();
        array_recipe = createArrayListFromJSON(jarray_recipe);
        array_udobrenie_default = createArrayListFromStringArray(array_def_udobreniy_names, Udobrenie.FERTILIZER);
        array_recipe_default = createArrayListFromStringArray(array_def_recipe_names, Udobrenie.RECIPE);

        if (array_udobrenie_sclad.size() < 1) {
            // ArrayList.clone copies the list but not its elements, so stock and defaults share
            // the same fertilizer objects.
            array_udobrenie_sclad = (ArrayList<Udobrenie>)array_udobrenie_default.clone();
        }
        updateUseList();
        if (array_recipe.size() < 1) {
            // Uses array_def_recipe, a different array from the one that fills
            // array_recipe_default.
            array_recipe = createArrayListFromStringArray(array_def_recipe, Udobrenie.RECIPE);
        }
    }

    /**
     * Arguments matter only on the first call.
     */
    public static Baza getInstance(JSONArray jarray_sclad, JSONArray jarray_recipe, String[] array_def_udobreniy_names, String[] array_def_recipe_names, String[] array_def_recipe_all) {
        if (baza == null){
            baza = new Baza(jarray_sclad, jarray_recipe, array_def_udobreniy_names, array_def_recipe_names, array_def_recipe_all);
        }
        return baza;
    }

    public static Baza getInstance() {
        return baza;
    }

    /**
     * Each object needs name, N, P, K, Mg, Ca, type and comment as strings and use as a boolean. A
     * JSONException stops parsing and returns the entries read so far. Non-numeric figures throw
     * NumberFormatException out of the method.
     */
    ArrayList<Udobrenie> createArrayListFromJSON (JSONArray jarray) {
        ArrayList<Udobrenie> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jsonObject = jarray.getJSONObject(i);
                arrayList.add(new Udobrenie(
                        jsonObject.getString("name"),
                        jsonObject.getString("N"),
                        jsonObject.getString("P"),
                        jsonObject.getString("K"),
                        jsonObject.getString("Mg"),
                        jsonObject.getString("Ca"),
                        Integer.parseInt(jsonObject.getString("type")),
                        jsonObject.getString("comment"),
                        jsonObject.getBoolean("use")
                ));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    ArrayList<Udobrenie> createArrayListFromStringArray (String[] arr, int type) {
        ArrayList<Udobrenie> arrayList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            // Needs at least six fields: name, N, P, K, Mg, Ca. Fewer throws
            // ArrayIndexOutOfBoundsException. The comment is left empty and use stays true.
            String[] vars = arr[i].split("\\|");
            arrayList.add(new Udobrenie(vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], type, ""));
        }
        return arrayList;
    }

    @Override
    public ArrayList<Udobrenie> getArrayListFertilizes() {
        return this.array_udobrenie;
    }

    @Override
    public ArrayList<Udobrenie> getArrayListRecipes() {
        return this.array_recipe;
    }

    @Override
    public ArrayList<Udobrenie> getArrayList(int type) {
        // Here FERTILIZE selects the stored fertilizers and any other value the recipes.
        if (type == MainContract.FERTILIZE) return this.array_udobrenie_sclad;
        return this.array_recipe;
    }

    @Override
    public void addNewUdobrenie(Udobrenie newelement) {
        // Added to stock only; it reaches the in-use list on the next updateUseList.
        array_udobrenie_sclad.add(newelement);
    }

    @Override
    public void addNewRecipe(Udobrenie newelement) {
        array_recipe.add(newelement);
    }

    @Override
    public void removeUdobrenie(Udobrenie element) {
        // Removes from the in-use list only, so the next updateUseList restores the element while
        // its use flag is set.
        array_udobrenie.remove(element);
    }

    @Override
    public void removeRecipe(Udobrenie element) {
        array_recipe.remove(element);
    }

    @Override
    public void updateUseList() {
        // A new list replaces the old one, so lists obtained earlier from getArrayListFertilizes
        // no longer follow this field.
        array_udobrenie = new ArrayList<>();
        for (Udobrenie udobrenie : array_udobrenie_sclad) {
            if (udobrenie.use) array_udobrenie.add(udobrenie);
        }
    }
}
