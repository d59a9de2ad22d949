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
  public void onCreate(Bundle savedInstanceState) {}
  /**
   * Only records the flag here; AndroidX also invalidates the host's options menu when the flag
   * changes.
   */
  public final void setHasOptionsMenu(boolean hasMenu) { this.hasMenu = hasMenu; }
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}
  public boolean onOptionsItemSelected(MenuItem item) { return false; }
  public void onResume() {}
  public void onPause() {}
  public final FragmentActivity getActivity() { return activity; }
  public final boolean isAdded() { return activity != null; }
  public final String getString(int resId) { return activity.getString(resId); }
  public final Resources getResources() { return activity.getResources(); }
}
