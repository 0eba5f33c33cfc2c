// Stand-in for the DataBindingComponent interface that the data-binding compiler generates (empty: the project has
// no binding adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
