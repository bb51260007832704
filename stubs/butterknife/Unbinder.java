// Stand-in for ButterKnife's Unbinder: the type that each *_ViewBinding class implements.
package butterknife;

/**
 * Lacks unbind(), unlike ButterKnife's Unbinder.
 */
public interface Unbinder {
}
