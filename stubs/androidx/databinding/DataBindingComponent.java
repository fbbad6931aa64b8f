/* Part of the androidx.databinding stand-in (see ViewDataBinding): the app sets no component. */
package androidx.databinding;

public interface DataBindingComponent {
}
