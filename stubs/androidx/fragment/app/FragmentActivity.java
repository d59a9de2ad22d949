// Stand-in for AndroidX's FragmentActivity: hosts one Fragment, its view as the content.
package androidx.fragment.app;

import android.view.*;

public class FragmentActivity extends android.app.Activity {
  private Fragment fragment;

  /**
   * Attaches, creates and sets the view at once; AndroidX FragmentActivity has no such method and
   * adds fragments through its FragmentManager.
   */
  protected void setFragment(Fragment fragment) {
    this.fragment = fragment;
    fragment.onAttach(this);
    fragment.onCreate(null);
    setContentView(fragment.onCreateView(getLayoutInflater(), findViewById(android.R.id.content), null));
  }

  protected void onResume() {
    super.onResume();
    fragment.onResume();
  }

  protected void onPause() {
    fragment.onPause();
    super.onPause();
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    if (fragment.hasMenu) fragment.onCreateOptionsMenu(menu, getMenuInflater());
    return true;
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    return fragment.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }
}
