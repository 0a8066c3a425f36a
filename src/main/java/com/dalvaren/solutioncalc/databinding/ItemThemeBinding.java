/*
 * Binds item_theme by resolving ten descendants of a FrameLayout root by id and exposing them,
 * with the root itself, as public final fields. themkaRamka is not looked up: bind takes it as the
 * root view cast to FrameLayout, so it and getRoot refer to the same object and need no id check.
 * inflate builds the tree, attaches it only when asked and always finishes in bind. There, the
 * first missing id in lookup order aborts with NullPointerException.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blockZveta;

  @NonNull
  public final TextView nazvnieThemki;

  @NonNull
  public final FrameLayout themkaMpk;

  @NonNull
  public final FrameLayout themkaPlitka1;

  @NonNull
  public final FrameLayout themkaPlitka2;

  @NonNull
  public final FrameLayout themkaPlitka2B;

  @NonNull
  public final FrameLayout themkaPlitka3;

  @NonNull
  public final FrameLayout themkaPlitka3B;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final FrameLayout themkaRamka;

  @NonNull
  public final LinearLayout themkaRoot;

  @NonNull
  public final FrameLayout themkaStart;

  /**
   * The parameter order mirrors the call in bind. Swapping two FrameLayout arguments would still
   * compile, since they share a type, but would store views in the wrong fields.
   */
  private ItemThemeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blockZveta,
      @NonNull TextView nazvnieThemki, @NonNull FrameLayout themkaMpk,
      @NonNull FrameLayout themkaPlitka1, @NonNull FrameLayout themkaPlitka2,
      @NonNull FrameLayout themkaPlitka2B, @NonNull FrameLayout themkaPlitka3,
      @NonNull FrameLayout themkaPlitka3B, @NonNull FrameLayout themkaRamka,
      @NonNull LinearLayout themkaRoot, @NonNull FrameLayout themkaStart) {
    this.rootView = rootView;
    this.blockZveta = blockZveta;
    this.nazvnieThemki = nazvnieThemki;
    this.themkaMpk = themkaMpk;
    this.themkaPlitka1 = themkaPlitka1;
    this.themkaPlitka2 = themkaPlitka2;
    this.themkaPlitka2B = themkaPlitka2B;
    this.themkaPlitka3 = themkaPlitka3;
    this.themkaPlitka3B = themkaPlitka3B;
    this.themkaRamka = themkaRamka;
    this.themkaRoot = themkaRoot;
    this.themkaStart = themkaStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so any attachment happens exactly once, through addView below.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // Lookups run in this order and each assigns id first, so the reported id is the first
      // missing view. For example, if themka_plitka_2_b and themka_start are both absent, only
      // themka_plitka_2_b is reported.
      id = R.id.block_zveta;
      FrameLayout blockZveta = rootView.findViewById(id);
      if (blockZveta == null) {
        break missingId;
      }

      id = R.id.nazvnie_themki;
      TextView nazvnieThemki = rootView.findViewById(id);
      if (nazvnieThemki == null) {
        break missingId;
      }

      id = R.id.themka_mpk;
      FrameLayout themkaMpk = rootView.findViewById(id);
      if (themkaMpk == null) {
        break missingId;
      }

      id = R.id.themka_plitka_1;
      FrameLayout themkaPlitka1 = rootView.findViewById(id);
      if (themkaPlitka1 == null) {
        break missingId;
      }

      id = R.id.themka_plitka_2;
      FrameLayout themkaPlitka2 = rootView.findViewById(id);
      if (themkaPlitka2 == null) {
        break missingId;
      }

      id = R.id.themka_plitka_2_b;
      FrameLayout themkaPlitka2B = rootView.findViewById(id);
      if (themkaPlitka2B == null) {
        break missingId;
      }

      id = R.id.themka_plitka_3;
      FrameLayout themkaPlitka3 = rootView.findViewById(id);
      if (themkaPlitka3 == null) {
        break missingId;
      }

      id = R.id.themka_plitka_3_b;
      FrameLayout themkaPlitka3B = rootView.findViewById(id);
      if (themkaPlitka3B == null) {
        break missingId;
      }

      // There is no lookup for this field because the root is itself the view. A failure here is a
      // ClassCastException, meaning the root is not a FrameLayout; this step cannot produce a
      // NullPointerException.
      FrameLayout themkaRamka = (FrameLayout) rootView;

      id = R.id.themka_root;
      LinearLayout themkaRoot = rootView.findViewById(id);
      if (themkaRoot == null) {
        break missingId;
      }

      id = R.id.themka_start;
      FrameLayout themkaStart = rootView.findViewById(id);
      if (themkaStart == null) {
        break missingId;
      }

      return new ItemThemeBinding((FrameLayout) rootView, blockZveta, nazvnieThemki, themkaMpk,
          themkaPlitka1, themkaPlitka2, themkaPlitka2B, themkaPlitka3, themkaPlitka3B, themkaRamka,
          themkaRoot, themkaStart);
    }
    // getResourceName yields a name of the form package:id/entry for the stored id, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
