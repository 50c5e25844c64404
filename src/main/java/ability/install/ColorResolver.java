package ability.install;

/**
 * Gives the color value of a color resource.
 */
public interface ColorResolver {
    int getColor(int colorResId);
}
