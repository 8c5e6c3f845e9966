package androidx.databinding;

/**
 * The bindings call their adapters statically, so the component has no getters.
 */
public interface DataBindingComponent {
}
