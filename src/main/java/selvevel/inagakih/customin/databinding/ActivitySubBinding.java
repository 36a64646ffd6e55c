/*
 * Binds the views of layout activity_sub in the same way. inflate builds and optionally attaches
 * the tree, then bind finds the arrow buttons, the center button, the progress bar, the
 * RecyclerView and the toolbar by id. The CoordinatorLayout root fills both rootView and
 * activitySub. A required child that is absent ends binding with a NullPointerException naming its
 * resource.
 */
package selvevel.inagakih.customin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import selvevel.inagakih.customin.R;

/**
 * View binding of layout activity_sub, as the Android build generates it. SubActivity reads getRoot(), toolbar and activitySub (the root).
 */
public final class ActivitySubBinding {
  /**
   * This is the same object as activitySub. Both come from the single cast of the root in bind.
   */
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout activitySub;

  public final FloatingActionButton arrowButtonLeft;

  public final FloatingActionButton arrowButtonRight;

  public final Button centerButton;

  public final ProgressBar progressBarSubActivity;

  public final RecyclerView recordListView;

  public final Toolbar toolbar;

  public ActivitySubBinding(CoordinatorLayout rootView, CoordinatorLayout activitySub, FloatingActionButton arrowButtonLeft, FloatingActionButton arrowButtonRight, Button centerButton, ProgressBar progressBarSubActivity, RecyclerView recordListView, Toolbar toolbar) {
    this.rootView = rootView;
    this.activitySub = activitySub;
    this.arrowButtonLeft = arrowButtonLeft;
    this.arrowButtonRight = arrowButtonRight;
    this.centerButton = centerButton;
    this.progressBarSubActivity = progressBarSubActivity;
    this.recordListView = recordListView;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivitySubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. The root is then added by
    // hand, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySubBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and each one records its id first. If arrow_button_left and
    // arrow_button_right are found but center_button is missing, the break leaves id equal to
    // R.id.center_button for the message below.
    missingId: {
      id = R.id.arrow_button_left;
      FloatingActionButton arrowButtonLeft = rootView.findViewById(id);
      if (arrowButtonLeft == null) {
        break missingId;
      }

      id = R.id.arrow_button_right;
      FloatingActionButton arrowButtonRight = rootView.findViewById(id);
      if (arrowButtonRight == null) {
        break missingId;
      }

      id = R.id.center_button;
      Button centerButton = rootView.findViewById(id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.progressBar_SubActivity;
      ProgressBar progressBarSubActivity = rootView.findViewById(id);
      if (progressBarSubActivity == null) {
        break missingId;
      }

      id = R.id.recordListView;
      RecyclerView recordListView = rootView.findViewById(id);
      if (recordListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup is made for activitySub. The root is cast directly, and the cast fails with
      // ClassCastException if activity_sub's top element is not a CoordinatorLayout.
      CoordinatorLayout activitySub = (CoordinatorLayout) rootView;

      return new ActivitySubBinding((CoordinatorLayout) rootView, activitySub, arrowButtonLeft, arrowButtonRight, centerButton, progressBarSubActivity, recordListView, toolbar);
    }
    // The exception is only reached through a break, so id here is the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
