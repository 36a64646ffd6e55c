package selvevel.inagakih.customin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import selvevel.inagakih.customin.R;

/**
 * View binding of layout fragment_splash, as the Android build generates it. Layout 0x7F0C0041 of SplashFragment.
 */
public final class FragmentSplashBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, since bind() fills both from rootView.
   */
  public final ConstraintLayout container;

  public final ImageView listApps;

  public FragmentSplashBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView listApps) {
    this.rootView = rootView;
    this.container = container;
    this.listApps = listApps;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() receives the layout's root; attaching with a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only listApps is looked up; a missing one leaves the block and the exception names its
    // resource.
    missingId: {
      id = R.id.listApps;
      ImageView listApps = rootView.findViewById(id);
      if (listApps == null) {
        break missingId;
      }

      // The root itself doubles as container, so it must be a ConstraintLayout or the cast throws.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentSplashBinding((ConstraintLayout) rootView, container, listApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
