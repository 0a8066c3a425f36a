/*
 * Gives typed, one-time access to the views of the activity_desire layout so callers need no
 * repeated findViewById calls. Either inflate overload builds the tree from
 * R.layout.activity_desire, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required id beneath the root in a fixed order. Only when every lookup succeeds
 * does it call the private constructor, which stores the views in final fields; otherwise it
 * throws a NullPointerException naming the first id it could not find. The root is exposed twice,
 * through getRoot and through the public layoutRoot field, and both hold the same object.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

/**
 * Instances come only from bind, since the sole constructor is private, so an existing binding
 * always has every field set to a view found in its tree.
 */
public final class ActivityDesireBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout before storing it, so a
   * layout whose root is another type fails with ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonCancel;

  @NonNull
  public final FrameLayout buttonOK;

  @NonNull
  public final FrameLayout cardViewIgnore;

  @NonNull
  public final FrameLayout cardViewVyborDefauoltRecipe;

  @NonNull
  public final FrameLayout cardViewVyborYourRecipe;

  /**
   * coloredD1 to coloredD7 come from ids colored_d_1 to colored_d_7, checked in ascending order,
   * so when several are absent the error names the lowest-numbered one, for example colored_d_2 if
   * both 2 and 5 are gone.
   */
  @NonNull
  public final TextView coloredD1;

  @NonNull
  public final TextView coloredD2;

  @NonNull
  public final TextView coloredD3;

  @NonNull
  public final TextView coloredD4;

  @NonNull
  public final TextView coloredD5;

  @NonNull
  public final TextView coloredD6;

  @NonNull
  public final TextView coloredD7;

  @NonNull
  public final TextView coloredTextLight1;

  @NonNull
  public final TextView coloredTextLight2;

  @NonNull
  public final TextView coloredTextLight3;

  @NonNull
  public final TextView concentration;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutCa;

  @NonNull
  public final FrameLayout layoutConcentration;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutHelp2;

  @NonNull
  public final LinearLayout layoutK;

  @NonNull
  public final LinearLayout layoutMg;

  @NonNull
  public final LinearLayout layoutN;

  @NonNull
  public final LinearLayout layoutNPK;

  @NonNull
  public final LinearLayout layoutP;

  /**
   * Not a child looked up by id: bind fills it by casting the root, so layoutRoot and getRoot()
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutVolume;

  /**
   * The switches must be instances of Switch or a subclass; because findViewById's generic result
   * is cast on assignment, a view of another class under switch_calcium or switch_magnium throws
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final Switch switchCalcium;

  @NonNull
  public final Switch switchMagnium;

  @NonNull
  public final TextView textviewCaFact;

  @NonNull
  public final TextView textviewKFact;

  @NonNull
  public final TextView textviewMgFact;

  @NonNull
  public final TextView textviewNFact;

  @NonNull
  public final TextView textviewPFact;

  @NonNull
  public final TextView tvOtherSetting;

  @NonNull
  public final TextView tvVyborDefaultRecipe;

  @NonNull
  public final TextView tvVyborYourRecipe;

  @NonNull
  public final TextView tvZagolovok;

  @NonNull
  public final TextView volume;

  /**
   * Called only from bind, which passes the root twice, once as rootView and once as layoutRoot,
   * and the found views in the same order as the field declarations.
   */
  private ActivityDesireBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout buttonCancel,
      @NonNull FrameLayout buttonOK, @NonNull FrameLayout cardViewIgnore,
      @NonNull FrameLayout cardViewVyborDefauoltRecipe, @NonNull FrameLayout cardViewVyborYourRecipe,
      @NonNull TextView coloredD1, @NonNull TextView coloredD2, @NonNull TextView coloredD3,
      @NonNull TextView coloredD4, @NonNull TextView coloredD5, @NonNull TextView coloredD6,
      @NonNull TextView coloredD7, @NonNull TextView coloredTextLight1,
      @NonNull TextView coloredTextLight2, @NonNull TextView coloredTextLight3,
      @NonNull TextView concentration, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutCa, @NonNull FrameLayout layoutConcentration,
      @NonNull LinearLayout layoutHelp, @NonNull LinearLayout layoutHelp2,
      @NonNull LinearLayout layoutK, @NonNull LinearLayout layoutMg, @NonNull LinearLayout layoutN,
      @NonNull LinearLayout layoutNPK, @NonNull LinearLayout layoutP,
      @NonNull RelativeLayout layoutRoot, @NonNull FrameLayout layoutVolume,
      @NonNull Switch switchCalcium, @NonNull Switch switchMagnium, @NonNull TextView textviewCaFact,
      @NonNull TextView textviewKFact, @NonNull TextView textviewMgFact,
      @NonNull TextView textviewNFact, @NonNull TextView textviewPFact,
      @NonNull TextView tvOtherSetting, @NonNull TextView tvVyborDefaultRecipe,
      @NonNull TextView tvVyborYourRecipe, @NonNull TextView tvZagolovok,
      @NonNull TextView volume) {
    // Only reference copies happen here, and no view is checked or changed; because many
    // neighbouring parameters share a type, a mismatch between this list and bind's argument order
    // would compile yet store the wrong view in a field.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOK = buttonOK;
    this.cardViewIgnore = cardViewIgnore;
    this.cardViewVyborDefauoltRecipe = cardViewVyborDefauoltRecipe;
    this.cardViewVyborYourRecipe = cardViewVyborYourRecipe;
    this.coloredD1 = coloredD1;
    this.coloredD2 = coloredD2;
    this.coloredD3 = coloredD3;
    this.coloredD4 = coloredD4;
    this.coloredD5 = coloredD5;
    this.coloredD6 = coloredD6;
    this.coloredD7 = coloredD7;
    this.coloredTextLight1 = coloredTextLight1;
    this.coloredTextLight2 = coloredTextLight2;
    this.coloredTextLight3 = coloredTextLight3;
    this.concentration = concentration;
    this.layoutButton = layoutButton;
    this.layoutCa = layoutCa;
    this.layoutConcentration = layoutConcentration;
    this.layoutHelp = layoutHelp;
    this.layoutHelp2 = layoutHelp2;
    this.layoutK = layoutK;
    this.layoutMg = layoutMg;
    this.layoutN = layoutN;
    this.layoutNPK = layoutNPK;
    this.layoutP = layoutP;
    this.layoutRoot = layoutRoot;
    this.layoutVolume = layoutVolume;
    this.switchCalcium = switchCalcium;
    this.switchMagnium = switchMagnium;
    this.textviewCaFact = textviewCaFact;
    this.textviewKFact = textviewKFact;
    this.textviewMgFact = textviewMgFact;
    this.textviewNFact = textviewNFact;
    this.textviewPFact = textviewPFact;
    this.tvOtherSetting = tvOtherSetting;
    this.tvVyborDefaultRecipe = tvVyborDefaultRecipe;
    this.tvVyborYourRecipe = tvVyborYourRecipe;
    this.tvZagolovok = tvZagolovok;
    this.volume = volume;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as a
   * RelativeLayout without casting; it is the same view that inflate produced or that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has no container to build
   * layout params for the root from, and nothing is attached.
   */
  @NonNull
  public static ActivityDesireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * directly to add the root, so a null parent throws NullPointerException before any view is
   * bound.
   */
  @NonNull
  public static ActivityDesireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams suited to the
    // parent while returning the inflated root itself rather than the parent; attaching, if
    // wanted, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_desire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a required view is missing the exception
    // is thrown with the root already attached to parent, and nothing here removes it.
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, not only one from inflate. Lookups run in the listed
   * order and stop at the first miss, so later ids are never searched; each successful call
   * returns a new binding.
   */
  @NonNull
  public static ActivityDesireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it holds exactly the id just searched
      // for. Example: with button_Cancel present and button_OK absent, id is R.id.button_OK when
      // the block is left, and that name appears in the message.
      id = R.id.button_Cancel;
      // findViewById searches rootView itself and its descendants; its generic return type is
      // inferred from this variable, here FrameLayout.
      FrameLayout buttonCancel = rootView.findViewById(id);
      // A null result means no view in the tree has this id; breaking skips every later lookup and
      // the constructor.
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_OK;
      FrameLayout buttonOK = rootView.findViewById(id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.card_view_ignore;
      FrameLayout cardViewIgnore = rootView.findViewById(id);
      if (cardViewIgnore == null) {
        break missingId;
      }

      id = R.id.card_view_vybor_defauolt_recipe;
      FrameLayout cardViewVyborDefauoltRecipe = rootView.findViewById(id);
      if (cardViewVyborDefauoltRecipe == null) {
        break missingId;
      }

      id = R.id.card_view_vybor_your_recipe;
      FrameLayout cardViewVyborYourRecipe = rootView.findViewById(id);
      if (cardViewVyborYourRecipe == null) {
        break missingId;
      }

      id = R.id.colored_d_1;
      TextView coloredD1 = rootView.findViewById(id);
      if (coloredD1 == null) {
        break missingId;
      }

      id = R.id.colored_d_2;
      TextView coloredD2 = rootView.findViewById(id);
      if (coloredD2 == null) {
        break missingId;
      }

      id = R.id.colored_d_3;
      TextView coloredD3 = rootView.findViewById(id);
      if (coloredD3 == null) {
        break missingId;
      }

      id = R.id.colored_d_4;
      TextView coloredD4 = rootView.findViewById(id);
      if (coloredD4 == null) {
        break missingId;
      }

      id = R.id.colored_d_5;
      TextView coloredD5 = rootView.findViewById(id);
      if (coloredD5 == null) {
        break missingId;
      }

      id = R.id.colored_d_6;
      TextView coloredD6 = rootView.findViewById(id);
      if (coloredD6 == null) {
        break missingId;
      }

      id = R.id.colored_d_7;
      TextView coloredD7 = rootView.findViewById(id);
      if (coloredD7 == null) {
        break missingId;
      }

      id = R.id.colored_text_light_1;
      TextView coloredTextLight1 = rootView.findViewById(id);
      if (coloredTextLight1 == null) {
        break missingId;
      }

      id = R.id.colored_text_light_2;
      TextView coloredTextLight2 = rootView.findViewById(id);
      if (coloredTextLight2 == null) {
        break missingId;
      }

      id = R.id.colored_text_light_3;
      TextView coloredTextLight3 = rootView.findViewById(id);
      if (coloredTextLight3 == null) {
        break missingId;
      }

      id = R.id.concentration;
      TextView concentration = rootView.findViewById(id);
      if (concentration == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_ca;
      LinearLayout layoutCa = rootView.findViewById(id);
      if (layoutCa == null) {
        break missingId;
      }

      id = R.id.layout_concentration;
      FrameLayout layoutConcentration = rootView.findViewById(id);
      if (layoutConcentration == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = rootView.findViewById(id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_help_2;
      LinearLayout layoutHelp2 = rootView.findViewById(id);
      if (layoutHelp2 == null) {
        break missingId;
      }

      id = R.id.layout_K;
      LinearLayout layoutK = rootView.findViewById(id);
      if (layoutK == null) {
        break missingId;
      }

      id = R.id.layout_mg;
      LinearLayout layoutMg = rootView.findViewById(id);
      if (layoutMg == null) {
        break missingId;
      }

      id = R.id.layout_N;
      LinearLayout layoutN = rootView.findViewById(id);
      if (layoutN == null) {
        break missingId;
      }

      id = R.id.layout_NPK;
      LinearLayout layoutNPK = rootView.findViewById(id);
      if (layoutNPK == null) {
        break missingId;
      }

      id = R.id.layout_P;
      LinearLayout layoutP = rootView.findViewById(id);
      if (layoutP == null) {
        break missingId;
      }

      // The root is cast rather than searched for; this comes after layout_P and before
      // layout_volume, so with a non-RelativeLayout root the earlier lookups run first and the
      // later ones never do.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_volume;
      FrameLayout layoutVolume = rootView.findViewById(id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.switch_calcium;
      Switch switchCalcium = rootView.findViewById(id);
      if (switchCalcium == null) {
        break missingId;
      }

      id = R.id.switch_magnium;
      Switch switchMagnium = rootView.findViewById(id);
      if (switchMagnium == null) {
        break missingId;
      }

      id = R.id.textviewCa_fact;
      TextView textviewCaFact = rootView.findViewById(id);
      if (textviewCaFact == null) {
        break missingId;
      }

      id = R.id.textviewK_fact;
      TextView textviewKFact = rootView.findViewById(id);
      if (textviewKFact == null) {
        break missingId;
      }

      id = R.id.textviewMg_fact;
      TextView textviewMgFact = rootView.findViewById(id);
      if (textviewMgFact == null) {
        break missingId;
      }

      id = R.id.textviewN_fact;
      TextView textviewNFact = rootView.findViewById(id);
      if (textviewNFact == null) {
        break missingId;
      }

      id = R.id.textviewP_fact;
      TextView textviewPFact = rootView.findViewById(id);
      if (textviewPFact == null) {
        break missingId;
      }

      id = R.id.tv_other_setting;
      TextView tvOtherSetting = rootView.findViewById(id);
      if (tvOtherSetting == null) {
        break missingId;
      }

      id = R.id.tv_vybor_default_recipe;
      TextView tvVyborDefaultRecipe = rootView.findViewById(id);
      if (tvVyborDefaultRecipe == null) {
        break missingId;
      }

      id = R.id.tv_vybor_your_recipe;
      TextView tvVyborYourRecipe = rootView.findViewById(id);
      if (tvVyborYourRecipe == null) {
        break missingId;
      }

      id = R.id.tvZagolovok;
      TextView tvZagolovok = rootView.findViewById(id);
      if (tvZagolovok == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the argument order must match the
      // constructor's parameter list exactly.
      return new ActivityDesireBinding((RelativeLayout) rootView, buttonCancel, buttonOK,
          cardViewIgnore, cardViewVyborDefauoltRecipe, cardViewVyborYourRecipe, coloredD1,
          coloredD2, coloredD3, coloredD4, coloredD5, coloredD6, coloredD7, coloredTextLight1,
          coloredTextLight2, coloredTextLight3, concentration, layoutButton, layoutCa,
          layoutConcentration, layoutHelp, layoutHelp2, layoutK, layoutMg, layoutN, layoutNPK,
          layoutP, layoutRoot, layoutVolume, switchCalcium, switchMagnium, textviewCaFact,
          textviewKFact, textviewMgFact, textviewNFact, textviewPFact, tvOtherSetting,
          tvVyborDefaultRecipe, tvVyborYourRecipe, tvZagolovok, volume);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing Cancel button yields
    // "Missing required view with ID: com.dalvaren.solutioncalc:id/button_Cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, so repairing it can expose another missing id on the
    // next bind; callers always get either a fully populated binding or this exception, never
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
