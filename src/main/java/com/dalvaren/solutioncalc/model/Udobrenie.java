/*
 * Holds either a fertilizer's nutrient figures or a recipe's target figures, told apart by type.
 * The constructors copy or parse N, P, K, Mg and Ca and derive a weight cap for fertilizers only.
 * toRAWstring and fromRAWstring turn an entry into a |-separated line and back.
 */
package com.dalvaren.solutioncalc.model;

import java.util.Locale;

public class Udobrenie {
    private static final String DELIMITER = "|";
    private static final String FORMAT = "%d";
    public static final int RECIPE = 0; //рецепт 
    public static final int FERTILIZER = 1; //удобрение

    public String name;
    /**
     * Every constructor sets max_gramm, and it is 0 for recipes.
     */
    public float N, P, K, Mg, Ca, max_gramm, gramm = 0;
    public int type; // 0 = recipe, 1 = fertilizer
    public String comment;
    /**
     * Constructors without a use parameter leave this true.
     */
    public boolean use = true;

    public Udobrenie (String name, float N, float P, float K, float Mg, float Ca, int type) {
        this.name = name;
        this.N = N;
        this.P = P;
        this.K = K;
        this.Mg = Mg;
        this.Ca = Ca;
        this.type = type;
        this.comment = "";
        if (type == FERTILIZER) max_gramm = getMaxGramm(); else max_gramm = 0;
    }

    /**
     * Float.parseFloat throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    public Udobrenie (String name, String N, String P, String K, String Mg, String Ca, int type, String comment) {
        this.name = name;
        this.N = Float.parseFloat(N);
        this.P = Float.parseFloat(P);
        this.K = Float.parseFloat(K);
        this.Mg = Float.parseFloat(Mg);
        this.Ca = Float.parseFloat(Ca);
        this.type = type;
        this.comment = comment;
        if (type == FERTILIZER) max_gramm = getMaxGramm(); else max_gramm = 0;
    }

    public Udobrenie (String name, String N, String P, String K, String Mg, String Ca, int type, String comment, boolean use) {
        this.name = name;
        this.N = Float.parseFloat(N);
        this.P = Float.parseFloat(P);
        this.K = Float.parseFloat(K);
        this.Mg = Float.parseFloat(Mg);
        this.Ca = Float.parseFloat(Ca);
        this.type = type;
        this.comment = comment;
        this.use = use;
        if (type == FERTILIZER) max_gramm = getMaxGramm(); else max_gramm = 0;
    }

    //массимальный вес для данного удобрения
    private float getMaxGramm() {
        // Each nutrient gives the grams reaching its limit under the same scaling Analizator uses;
        // an absent nutrient contributes 100.
        float max_gramN = (N>0) ? 400.0f/(N*10) : 100;
        float max_gramP= (P >0) ? 300.0f/(P*10*0.436f) : 100;
        float max_gramK = (K>0) ? 500.0f/(K*10*0.83f) : 100;
        float max_gramMg = (Mg>0) ? 200.0f/(Mg*10*0.6f) : 100;
        float max_gramCa = (Ca>0) ? 300.0f/(Ca*10*0.715f) : 100;
        float result = Math.min(max_gramCa, Math.min(max_gramK, Math.min(max_gramN, Math.min(max_gramP, max_gramMg))));

        // Only two caps are possible: N = 15 alone gives 400/150 ≈ 2.67, so 2 g, and N = 2 alone
        // gives 20, so 10 g.
        if (result > 10) return 10.0f; else return 2.0f;
    }

    /**
     * The cast truncates, so 12.9 shows as 12.
     */
    public String getStringN() {return String.format(Locale.US,FORMAT,(int) N);}

    public String getStringP() {return String.format(Locale.US,FORMAT,(int) P);}

    public String getStringK() {return String.format(Locale.US,FORMAT,(int) K);}

    public String getStringMg() {return String.format(Locale.US,FORMAT,(int) Mg);}

    public String getStringCa() {return String.format(Locale.US,FORMAT,(int) Ca);}

    public float[] toArray() {
        return new float[]{N, P, K, Mg, Ca};
    }

    //строка с полями через разделитель
    public String toRAWstring(){
        // Floats print in Java's default form, such as 15.0; max_gramm, gramm and use are not
        // written.
        String result = this.name + DELIMITER;
        result +=  this.N + DELIMITER;
        result +=  this.P + DELIMITER;
        result +=  this.K + DELIMITER;
        result +=  this.Mg + DELIMITER;
        result +=  this.Ca + DELIMITER;
        result +=  this.type + DELIMITER;
        result += this.comment;
        return result;
    }

    //разбор строки из toRAWstring
    public static Udobrenie fromRAWstring(String s){
        // Limit -1 keeps trailing empty fields, so an empty comment still yields eight fields. A |
        // inside the name or comment shifts or cuts the fields.
        String[] vars = s.split("\\|", -1);
        return new Udobrenie(vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], Integer.parseInt(vars[6]), vars[7]);
    }
 }
