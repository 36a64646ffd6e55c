package selvevel.inagakih.customin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import selvevel.inagakih.customin.R;

/**
 * View binding of layout fragment_create, as the Android build generates it. CreateFragment builds it with the constructor (R8 inlined bind() there).
 */
public final class FragmentCreateBinding {
  /**
   * The layout's root must be a ConstraintLayout, or bind() throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  /**
   * Callers of this constructor skip bind(), so nothing checks here that fab and recyclerView are
   * non-null.
   */
  public FragmentCreateBinding(ConstraintLayout rootView, FloatingActionButton fab, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // fab is looked up before recyclerView. If both are missing, the exception names only fab.
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCreateBinding((ConstraintLayout) rootView, fab, recyclerView);
    }
    // Throws rather than returning a binding with a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
