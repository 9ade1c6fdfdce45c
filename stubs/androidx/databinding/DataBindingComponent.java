/*
 * Stand-in for the androidx data-binding runtime, which no registry here serves:
 * DataBindingComponent. The app declares no binding adapters of its own, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
