// Stand-in: the support library's Fragment, which arouter-compiler looks up by name (Gradle's Jetifier
// renames it to AndroidX's; Maven has none). No route of this code is a fragment.
package android.support.v4.app;

public class Fragment {
}
