/*
 * Maps this module's action-bar layout to its binding class for the data binding library.
 * getDataBinder looks up a layout resource id in LAYOUT_IDS to get a local index, checks the
 * view's tag against the expected string, and builds a LayoutActionBarBindingImpl. getLayoutId
 * does the reverse lookup from tag to resource id. collectDependencies adds the base adapters
 * mapper so the library also searches its layouts.
 */
package com.hm.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hm.base.databinding.LayoutActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTION_BAR = 1;

  // layout resource id -> local layout index
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.layout_action_bar, LAYOUT_ACTION_BAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is registered, mapping to "_all". SparseArray returns null for any other id.
    return BrIdLookup.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Any other layout therefore skips the block
    // and gets null, so a dependency mapper can resolve it instead.
    int localLayoutId = LAYOUT_IDS.get(layoutId);
    if (localLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localLayoutId == LAYOUT_ACTION_BAR) {
        // The tag must match exactly. A view tagged "layout/layout_action_bar_1", for example,
        // throws instead of binding.
        if (!"layout/layout_action_bar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_action_bar is invalid. Received: " + tag);
        }
        return new LayoutActionBarBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    // An unknown tag gives 0, the same value returned for a null tag.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Never builds a binding from several root views. For the action-bar layout it only throws
    // when the first view has no tag, and otherwise returns null.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<String, Integer>(1);

    static {
      keys.put("layout/layout_action_bar_0", R.layout.layout_action_bar);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
      keys.put(0, "_all");
    }
  }
}
