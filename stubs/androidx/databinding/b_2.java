// Stand-in: the shortened name under which some bindings and DataBinderMapperImpl take a DataBindingComponent.
package androidx.databinding;

public interface b_2 extends DataBindingComponent {
}
