/*
 * Binds the views of layout activity_main. inflate builds the view tree, attaches it to the parent
 * if asked, and hands the root to bind. bind looks up each required child by id and builds the
 * binding from those views. The root must be a DrawerLayout and also fills the drawerLayout field.
 * If any required child is missing, bind throws a NullPointerException that names the missing id's
 * resource.
 */
package selvevel.inagakih.customin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import material.NavigationView;
import selvevel.inagakih.customin.R;

/**
 * View binding of layout activity_main, as the Android build generates it. MainActivity reads getRoot(), the DrawerLayout.
 */
public final class ActivityMainBinding {
  /**
   * rootView and drawerLayout hold the same object, because bind passes the cast root for both.
   */
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  public final LinearLayout adView;

  public final FloatingActionButton floatingActionButton;

  public final LinearLayout menuItemHideLayout;

  public final NavigationView navView;

  public final ProgressBar progressBarMain;

  public final ProgressBar progressBarMainHorizontal;

  public final Toolbar toolbar;

  public ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, LinearLayout adView, FloatingActionButton floatingActionButton, LinearLayout menuItemHideLayout, NavigationView navView, ProgressBar progressBarMain, ProgressBar progressBarMainHorizontal, Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.adView = adView;
    this.floatingActionButton = floatingActionButton;
    this.menuItemHideLayout = menuItemHideLayout;
    this.navView = navView;
    this.progressBarMain = progressBarMain;
    this.progressBarMainHorizontal = progressBarMainHorizontal;
    this.toolbar = toolbar;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no layout params from a container
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. The parent still supplies the root's layout
    // params, and addView below does the attaching. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in lookup
    // order. For example, if ad_view is found but floatingActionButton is not, id holds
    // R.id.floatingActionButton when the block exits.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.menuItemHideLayout;
      LinearLayout menuItemHideLayout = rootView.findViewById(id);
      if (menuItemHideLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_bar_main;
      ProgressBar progressBarMain = rootView.findViewById(id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.progress_bar_main_horizontal;
      ProgressBar progressBarMainHorizontal = rootView.findViewById(id);
      if (progressBarMainHorizontal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up by id. The cast throws ClassCastException if the layout's
      // root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, adView, floatingActionButton, menuItemHideLayout, navView, progressBarMain, progressBarMainHorizontal, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
