/*
 * Typed holder for the views of the manual_select_dialog layout, obtained through the static
 * inflate or bind methods, which delegate to ViewDataBinding and cast the result. The constructor
 * only stores the nine views it is given. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package test.com.carefulsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import test.com.carefulsupport.R;

public abstract class ManualSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final Spinner priceSpinner;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Spinner searchSpinner;

  @NonNull
  public final CheckBox selectAll;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument becomes a final public
   * field, so callers reach the views without findViewById.
   */
  protected ManualSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, Button cancelButton, Spinner currencySpinner, ListView listview,
      LinearLayout priceLayout, Spinner priceSpinner, EditText searchEditText,
      Spinner searchSpinner, CheckBox selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.currencySpinner = currencySpinner;
    this.listview = listview;
    this.priceLayout = priceLayout;
    this.priceSpinner = priceSpinner;
    this.searchEditText = searchEditText;
    this.searchSpinner = searchSpinner;
    this.selectAll = selectAll;
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, the parent that the
   * inflated view is added to.
   */
  @NonNull
  public static ManualSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManualSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualSelectDialogBinding>inflateInternal(inflater, R.layout.manual_select_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is unattached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ManualSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManualSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ManualSelectDialogBinding>inflateInternal(inflater, R.layout.manual_select_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated manual_select_dialog layout, because the lookup uses
   * that layout ID.
   */
  public static ManualSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout ID to the subclass type.
    return (ManualSelectDialogBinding)bind(component, view, R.layout.manual_select_dialog);
  }
}
