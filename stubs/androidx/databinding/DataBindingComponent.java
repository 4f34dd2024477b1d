// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime).
package androidx.databinding;

public interface DataBindingComponent {
}
