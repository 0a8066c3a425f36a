/*
 * Binds drawer_body, a NestedScrollView root holding nine LinearLayout rows, a RadioGroup and two
 * RadioButtons. inflate builds the tree and passes it to bind. bind makes twelve id lookups in
 * field-name order and stores each result in a final field through the private constructor. The
 * first absent id stops binding with a NullPointerException that carries that id's resource name.
 * No field refers to the root except through getRoot.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class DrawerBodyBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, so bind's cast fails with ClassCastException if the layout's root is
   * changed to another type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout drawerLayoutDonate;

  @NonNull
  public final LinearLayout drawerLayoutFacebook;

  @NonNull
  public final LinearLayout drawerLayoutKey;

  @NonNull
  public final LinearLayout drawerLayoutMyFertilizes;

  @NonNull
  public final LinearLayout drawerLayoutMyRecipes;

  @NonNull
  public final LinearLayout drawerLayoutRate;

  @NonNull
  public final LinearLayout drawerLayoutShareApp;

  @NonNull
  public final LinearLayout drawerLayoutThemes;

  @NonNull
  public final LinearLayout drawerLayoutWriteDeveloper;

  /**
   * The two RadioButtons and the RadioGroup are separate fields, each found from the root. Nothing
   * here ties either button to the group, so each only has to exist somewhere in the tree.
   */
  @NonNull
  public final RadioButton radioAuto;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioManual;

  /**
   * Private, so every instance comes from bind with all twelve references found and non-null.
   */
  private DrawerBodyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout drawerLayoutDonate, @NonNull LinearLayout drawerLayoutFacebook,
      @NonNull LinearLayout drawerLayoutKey, @NonNull LinearLayout drawerLayoutMyFertilizes,
      @NonNull LinearLayout drawerLayoutMyRecipes, @NonNull LinearLayout drawerLayoutRate,
      @NonNull LinearLayout drawerLayoutShareApp, @NonNull LinearLayout drawerLayoutThemes,
      @NonNull LinearLayout drawerLayoutWriteDeveloper, @NonNull RadioButton radioAuto,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioManual) {
    this.rootView = rootView;
    this.drawerLayoutDonate = drawerLayoutDonate;
    this.drawerLayoutFacebook = drawerLayoutFacebook;
    this.drawerLayoutKey = drawerLayoutKey;
    this.drawerLayoutMyFertilizes = drawerLayoutMyFertilizes;
    this.drawerLayoutMyRecipes = drawerLayoutMyRecipes;
    this.drawerLayoutRate = drawerLayoutRate;
    this.drawerLayoutShareApp = drawerLayoutShareApp;
    this.drawerLayoutThemes = drawerLayoutThemes;
    this.drawerLayoutWriteDeveloper = drawerLayoutWriteDeveloper;
    this.radioAuto = radioAuto;
    this.radioGroup = radioGroup;
    this.radioManual = radioManual;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.drawer_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the
    // return. Ids are checked in field-name order, so radio_auto is checked before radioGroup and
    // radio_manual, and the first one missing is the one reported.
    missingId: {
      id = R.id.drawer_layout_donate;
      // Each cast assumes the layout's type for that id. A view of another type throws
      // ClassCastException, which is not the missing-view error.
      LinearLayout drawerLayoutDonate = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutDonate == null) {
        break missingId;
      }

      id = R.id.drawer_layout_facebook;
      LinearLayout drawerLayoutFacebook = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutFacebook == null) {
        break missingId;
      }

      id = R.id.drawer_layout_key;
      LinearLayout drawerLayoutKey = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutKey == null) {
        break missingId;
      }

      id = R.id.drawer_layout_my_fertilizes;
      LinearLayout drawerLayoutMyFertilizes = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutMyFertilizes == null) {
        break missingId;
      }

      id = R.id.drawer_layout_my_recipes;
      LinearLayout drawerLayoutMyRecipes = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutMyRecipes == null) {
        break missingId;
      }

      id = R.id.drawer_layout_rate;
      LinearLayout drawerLayoutRate = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutRate == null) {
        break missingId;
      }

      id = R.id.drawer_layout_share_app;
      LinearLayout drawerLayoutShareApp = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutShareApp == null) {
        break missingId;
      }

      id = R.id.drawer_layout_themes;
      LinearLayout drawerLayoutThemes = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutThemes == null) {
        break missingId;
      }

      id = R.id.drawer_layout_write_developer;
      LinearLayout drawerLayoutWriteDeveloper = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutWriteDeveloper == null) {
        break missingId;
      }

      id = R.id.radio_auto;
      RadioButton radioAuto = (RadioButton) rootView.findViewById(id);
      if (radioAuto == null) {
        break missingId;
      }

      // This id is written in mixed case, unlike its neighbours, and must match the layout
      // exactly.
      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_manual;
      RadioButton radioManual = (RadioButton) rootView.findViewById(id);
      if (radioManual == null) {
        break missingId;
      }

      return new DrawerBodyBinding((NestedScrollView) rootView, drawerLayoutDonate,
          drawerLayoutFacebook, drawerLayoutKey, drawerLayoutMyFertilizes, drawerLayoutMyRecipes,
          drawerLayoutRate, drawerLayoutShareApp, drawerLayoutThemes, drawerLayoutWriteDeveloper,
          radioAuto, radioGroup, radioManual);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
