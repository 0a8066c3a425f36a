/*
 * Binds activity_main, whose root is a DrawerLayout, to typed fields that include two nested
 * bindings. bind finds drawer_body and main_content as plain Views and hands each to the bind
 * method of its own binding class, then finds nav_view; the first id with no view is reported in a
 * NullPointerException. The root is cast and kept both as rootView and as drawerLayout.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerBodyBinding drawerBody;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MainContentBinding mainContent;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerBodyBinding drawerBody,
      @NonNull DrawerLayout drawerLayout, @NonNull MainContentBinding mainContent,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerBody = drawerBody;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.drawer_body;
      // Looked up as a plain View, so this line casts nothing; the found view is then handed whole
      // to DrawerBodyBinding.bind.
      View drawerBody = rootView.findViewById(id);
      if (drawerBody == null) {
        break missingId;
      }
      // Runs before main_content and nav_view are searched, so anything this call throws
      // propagates out of bind ahead of their checks.
      DrawerBodyBinding binding_drawerBody = DrawerBodyBinding.bind(drawerBody);

      // drawerLayout is the root itself, cast; a root of another type throws ClassCastException
      // here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      View mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }
      MainContentBinding binding_mainContent = MainContentBinding.bind(mainContent);

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_drawerBody, drawerLayout,
          binding_mainContent, navView);
    }
    // For example, an absent nav_view yields "Missing required view with ID:
    // com.dalvaren.solutioncalc:id/nav_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
