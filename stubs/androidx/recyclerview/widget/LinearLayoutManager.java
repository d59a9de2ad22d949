// Stand-in for AndroidX's LinearLayoutManager: the stand-in list is always vertical.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public LinearLayoutManager(android.content.Context context) {}

  /**
   * Ignores orientation, unlike AndroidX.
   */
  public void setOrientation(int orientation) {}
}
