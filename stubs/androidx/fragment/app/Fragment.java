// Stand-in for AndroidX's Fragment: the calls this app makes.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.*;

public class Fragment {
  FragmentActivity activity;
  boolean hasMenu;

  public void onAttach(Context context) { activity = (FragmentActivity)context; }
  public void g0(Bundle savedInstanceState) {} // onCreate
  public final void m1(boolean hasMenu) { this.hasMenu = hasMenu; } // setHasOptionsMenu
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}
  public boolean u0(MenuItem item) { return false; } // onOptionsItemSelected
  public void D0() {} // onResume
  public void B0() {} // onPause
  public final FragmentActivity m() { return activity; } // getActivity
  public final boolean T() { return activity != null; } // isAdded
  public final String getString(int resId) { return activity.getString(resId); }
  public final Resources getResources() { return activity.getResources(); }
}
