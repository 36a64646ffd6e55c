package selvevel.inagakih.customin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import selvevel.inagakih.customin.R;

/**
 * View binding of layout fragment_references, as the Android build generates it. Layout 0x7F0C0040 of ReferencesFragment.
 */
public final class FragmentReferencesBinding {
  private final ScrollView rootView;

  public final TextView textView;

  public FragmentReferencesBinding(ScrollView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentReferencesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's ScrollView, then attached by hand.
    // A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_references, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReferencesBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // textView is the only required view; when it is absent, control leaves the block and the
    // exception names its resource.
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new FragmentReferencesBinding((ScrollView) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
