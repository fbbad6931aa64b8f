/*
 * Builds the binding object for an inflated layout of this module. A binding is returned only when
 * both the layout id and the root view's tag match the same layout, so a mismatched pair gets null
 * rather than a wrong binding, while a root with no tag at all throws.
 */
package test.com.carefulsupport;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import test.com.carefulsupport.databinding.ActivityMainBindingImpl;
import test.com.carefulsupport.databinding.ManualSelectDialogBindingImpl;

/**
 * Picks the binding class for a layout from the root tag the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
      return new ActivityMainBindingImpl(component, view);
    }
    if (layoutId == R.layout.manual_select_dialog && "layout/manual_select_dialog_0".equals(tag)) {
      return new ManualSelectDialogBindingImpl(component, view);
    }
    // Null when neither pair matches.
    return null;
  }
}
