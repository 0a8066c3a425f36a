/*
 * Binds item_theme_premium: a RelativeLayout root with two ImageViews found by id. The items field
 * is the root itself, cast rather than looked up, so items and getRoot return the same object.
 * bind checks the two ImageViews in order and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class ItemThemePremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLentaPremium;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout items;

  private ItemThemePremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLentaPremium, @NonNull ImageView imageView,
      @NonNull RelativeLayout items) {
    this.rootView = rootView;
    this.imageLentaPremium = imageLentaPremium;
    this.imageView = imageView;
    this.items = items;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root's LayoutParams come from parent when one is given, while
    // addView below does the actual attaching.
    View root = inflater.inflate(R.layout.item_theme_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePremiumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.image_lenta_premium;
      ImageView imageLentaPremium = rootView.findViewById(id);
      if (imageLentaPremium == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout. No null
      // check is needed because rootView is the method's own argument.
      RelativeLayout items = (RelativeLayout) rootView;

      return new ItemThemePremiumBinding((RelativeLayout) rootView, imageLentaPremium, imageView,
          items);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
