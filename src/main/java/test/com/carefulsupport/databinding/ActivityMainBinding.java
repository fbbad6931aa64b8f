/*
 * Base of the activity_main binding. It holds each view of that layout with an id as a public
 * final field, set once by the constructor, and declares setClick for the one click listener the
 * layout uses, kept in mClick.
 */
package test.com.carefulsupport.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_main. Each field is one view from that layout, and the subclass passes them
 * in constructor order.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearLogs;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnManualTest;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnTestFromPreviousPosition;

  @NonNull
  public final Button btnTestFromStart;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ListView logListView;

  @NonNull
  public final Button sendBundle;

  @NonNull
  public final Button settings;

  @NonNull
  public final Button testSms;

  /**
   * Null until setClick is given a listener.
   */
  @Nullable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; each view's type must
   * match the layout, or the subclass's cast fails before this constructor runs.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearLogs, Button btnExit, Button btnManualTest, Button btnStop,
      Button btnTestFromPreviousPosition, Button btnTestFromStart, ImageView imageView1,
      ListView logListView, Button sendBundle, Button settings, Button testSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearLogs = btnClearLogs;
    this.btnExit = btnExit;
    this.btnManualTest = btnManualTest;
    this.btnStop = btnStop;
    this.btnTestFromPreviousPosition = btnTestFromPreviousPosition;
    this.btnTestFromStart = btnTestFromStart;
    this.imageView1 = imageView1;
    this.logListView = logListView;
    this.sendBundle = sendBundle;
    this.settings = settings;
    this.testSms = testSms;
  }

  /**
   * The only variable this binding accepts.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
