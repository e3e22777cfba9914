/*
 * Maps this module's four data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local code through layoutCodes, then checks that the root view's tag
 * is the expected "layout/<name>_0" string before constructing the binding. getLayoutId does the
 * reverse lookup from tag to layout id through LayoutTagMap, and convertBrIdToString names binding
 * variable ids through BrIdNames. collectDependencies supplies two further mappers.
 */
package com.torrelia.framwork;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.databinding.BasicActivityBindingImpl;
import com.torrelia.framwork.databinding.PropmtDialogLayoutBindingImpl;
import com.torrelia.framwork.databinding.RootDialogLayoutBindingImpl;
import com.torrelia.framwork.databinding.TitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int BASIC_ACTIVITY_CODE = 1;

  private static final int PROMPT_DIALOG_CODE = 2;

  private static final int ROOT_DIALOG_CODE = 3;

  private static final int TITLE_LAYOUT_CODE = 4;

  /**
   * Layout resource id to local code 1..4; SparseIntArray.get returns 0 for an unknown id, which
   * getDataBinder treats as not belonging to this mapper.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    // The values here must match the *_CODE constants used in the switch below.
    layoutCodes.put(R.layout.basic_activity, 1);
    layoutCodes.put(R.layout.propmt_dialog_layout, 2);
    layoutCodes.put(R.layout.root_dialog_layout, 3);
    layoutCodes.put(R.layout.title_layout, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper and the com.hm.base module's mapper, so bindings declared in those
    // modules resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
result.add(new com.hm.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not in the table.
    return BrIdNames.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Example: R.layout.title_layout gives code 4; a root tagged "layout/title_layout_0"
            // yields a TitleLayoutBindingImpl, any other tag throws IllegalArgumentException and a
            // missing tag throws RuntimeException.
            int localizedLayoutId = layoutCodes.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                switch(localizedLayoutId) {
                    case  BASIC_ACTIVITY_CODE: {
                        if("layout/basic_activity_0".equals(tag)) {
                            return new BasicActivityBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for basic_activity is invalid. Received: " + tag);
                    }
                    case  PROMPT_DIALOG_CODE: {
                        if("layout/propmt_dialog_layout_0".equals(tag)) {
                            return new PropmtDialogLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for propmt_dialog_layout is invalid. Received: " + tag);
                    }
                    case  ROOT_DIALOG_CODE: {
                        if("layout/root_dialog_layout_0".equals(tag)) {
                            return new RootDialogLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for root_dialog_layout is invalid. Received: " + tag);
                    }
                    case  TITLE_LAYOUT_CODE: {
                        if("layout/title_layout_0".equals(tag)) {
                            return new TitleLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
                    }
                }
            }
            // Unknown layouts (code 0) return null so the dependency mappers can handle them.
            return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the value returned for "no matching layout", both for a null tag and for an unlisted
    // one.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root variant: it only checks that the first view has a tag for a known layout and
    // returns null in every case, including the four known layouts.
    if(views != null && views.length != 0) {
      int localizedLayoutId = layoutCodes.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }
  private static class LayoutTagMap {

    /**
     * Tag strings mapped back to layout ids; the inverse of the tag checks in getDataBinder.
     */
    static final HashMap<String, Integer> tagToLayoutId;
    static {
      tagToLayoutId = new HashMap<String, Integer>(4);
      tagToLayoutId.put("layout/basic_activity_0", R.layout.basic_activity);
      tagToLayoutId.put("layout/propmt_dialog_layout_0", R.layout.propmt_dialog_layout);
      tagToLayoutId.put("layout/root_dialog_layout_0", R.layout.root_dialog_layout);
      tagToLayoutId.put("layout/title_layout_0", R.layout.title_layout);
    }
  }
  private static class BrIdNames {

    /**
     * Binding variable ids 0 to 6 with their names, read by convertBrIdToString.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(7);
    static {
        idToName.put(0, "_all");
        idToName.put(1, "baseView");
        idToName.put(2, "callBack");
        idToName.put(3, "dialogBean");
        idToName.put(4, "helper");
        idToName.put(5, "rightTextColor");
        idToName.put(6, "status");
    }

}
}
