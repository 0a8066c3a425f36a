/*
 * Binds the activity_list_recipe layout with the same shape as the activity_list binding: a
 * RelativeLayout root, a FloatingActionButton under fab_add and a ListView under list_sclad. bind
 * looks them up in that order and throws a NullPointerException for the first one it cannot find,
 * so an instance always carries all three.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityListRecipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ListView listSclad;

  private ActivityListRecipeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull RelativeLayout layoutRoot,
      @NonNull ListView listSclad) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.layoutRoot = layoutRoot;
    this.listSclad = listSclad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attaching is left to the addView below; a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_list_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListRecipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      // No lookup for the root; it is cast to RelativeLayout and becomes layoutRoot, the same
      // object as rootView.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // With both views absent, only fab_add is reported, since bind breaks out on it before this
      // lookup.
      id = R.id.list_sclad;
      ListView listSclad = rootView.findViewById(id);
      if (listSclad == null) {
        break missingId;
      }

      return new ActivityListRecipeBinding((RelativeLayout) rootView, fabAdd, layoutRoot,
          listSclad);
    }
    // Reports the first absent id, e.g. "com.dalvaren.solutioncalc:id/fab_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
