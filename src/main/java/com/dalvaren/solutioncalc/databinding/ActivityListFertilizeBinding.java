/*
 * Binds the activity_list_fertilize layout the same way as the list bindings, with one more
 * required view, a TextView under help_auto_list_fertilize. Inflation with
 * R.layout.activity_list_fertilize feeds bind, which looks up fab_add, then
 * help_auto_list_fertilize, then list_sclad. It constructs the binding only if all three exist;
 * the first miss is reported in a NullPointerException.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityListFertilizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final TextView helpAutoListFertilize;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ListView listSclad;

  private ActivityListFertilizeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull TextView helpAutoListFertilize,
      @NonNull RelativeLayout layoutRoot, @NonNull ListView listSclad) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.helpAutoListFertilize = helpAutoListFertilize;
    this.layoutRoot = layoutRoot;
    this.listSclad = listSclad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListFertilizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListFertilizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's root, not
    // parent; attaching follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_list_fertilize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListFertilizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      // Checked between fab_add and list_sclad; if both this view and list_sclad are absent, the
      // message names help_auto_list_fertilize, since the search stops at the first miss.
      id = R.id.help_auto_list_fertilize;
      TextView helpAutoListFertilize = rootView.findViewById(id);
      if (helpAutoListFertilize == null) {
        break missingId;
      }

      // The root doubles as layoutRoot; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.list_sclad;
      ListView listSclad = rootView.findViewById(id);
      if (listSclad == null) {
        break missingId;
      }

      // Constructed only when all three lookups succeeded.
      return new ActivityListFertilizeBinding((RelativeLayout) rootView, fabAdd,
          helpAutoListFertilize, layoutRoot, listSclad);
    }
    // The name comes back as "package:type/entry", e.g.
    // "com.dalvaren.solutioncalc:id/help_auto_list_fertilize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
