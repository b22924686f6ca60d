// A small stand-in for the androidx.databinding runtime, which no registry serves. It holds only
// what this project's binding classes call.
package androidx.databinding;

/**
 * The component handed to every binding. The real one is generated per app with getters for
 * instance binding adapters; this project's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
