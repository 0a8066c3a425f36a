/*
 * Binds the activity_list layout. The inflate overloads create the tree from
 * R.layout.activity_list, optionally attach it, and pass the root to bind, which finds fab_add and
 * list_sclad beneath it and throws, naming the first absent id, if either lookup fails. The root
 * is cast to RelativeLayout and held both as rootView and as layoutRoot.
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

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ListView listSclad;

  private ActivityListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of another type throws ClassCastException after fab_add has
      // been found and before list_sclad is searched.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.list_sclad;
      ListView listSclad = rootView.findViewById(id);
      if (listSclad == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutRoot, so both fields refer to one
      // object.
      return new ActivityListBinding((RelativeLayout) rootView, fabAdd, layoutRoot, listSclad);
    }
    // For example, a missing list gives "Missing required view with ID:
    // com.dalvaren.solutioncalc:id/list_sclad".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
