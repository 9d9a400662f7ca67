/*
 * Stands in for androidx.databinding's runtime (androidx.databinding:databinding-runtime, not served):
 * the DataBindingComponent interface that the data-binding compiler generates for an app.
 */
package androidx.databinding;

/**
 * Gives binding expressions the instances of non-static binding adapters; the project has none,
 * so it has no members.
 */
public interface DataBindingComponent {
}
