// Stand-in: arouter-compiler looks this support-library type up by name; Maven has no Jetifier to rename it.
package android.support.v4.app;

public class Fragment {
}
