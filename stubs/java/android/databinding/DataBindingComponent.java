// Stand-in for the data-binding runtime's DataBindingComponent: passed through to the bindings.
package android.databinding;

public interface DataBindingComponent {
}
