// Stand-in for AndroidX's RecyclerView: a ListView of an Adapter's ViewHolders.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public class RecyclerView extends ListView {
  public static final int VERTICAL = 1;
  private ItemDecoration decoration = new ItemDecoration() {};

  public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
  /**
   * The manager is ignored here; AndroidX's RecyclerView lays out no children without one.
   */
  public void setLayoutManager(LayoutManager layout) {}
  public void addItemDecoration(ItemDecoration decoration) { this.decoration = decoration; }

  public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
    private boolean stableIds;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindViewHolder(VH holder, int position);
    public abstract int getItemCount();
    public void setHasStableIds(boolean hasStableIds) { stableIds = hasStableIds; }
    public boolean hasStableIds() { return stableIds; }
    public int getCount() { return getItemCount(); }
    public Object getItem(int position) { return null; }
    /**
     * Uses the position as the id; AndroidX's Adapter.getItemId returns NO_ID by default.
     */
    public long getItemId(int position) { return position; }

    @SuppressWarnings("unchecked")
    public View getView(int position, View row, ViewGroup parent) {
      if (row == null) {
        VH holder = onCreateViewHolder(parent, 0);
        row = new FrameLayout(parent.getContext());
        ((FrameLayout)row).addView(holder.itemView);
        row.setTag(holder);
      }
      VH holder = (VH)row.getTag();
      onBindViewHolder(holder, position);
      Rect r = new Rect();
      ((RecyclerView)parent).decoration.getItemOffsets(r, holder.itemView, (RecyclerView)parent, null);
      row.setPadding(r.left, r.top, r.right, r.bottom);
      return row;
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) { this.itemView = itemView; }
  }

  public abstract static class ItemDecoration {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
  }

  public static class State {}

  public abstract static class LayoutManager {}
}
