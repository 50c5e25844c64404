package ability.install;

/**
 * How this app's abilities are built; a shared build names its shells by its build type.
 */
public final class AbilityConfig {
    public static String buildType = "";

    private static boolean shared = false;

    private AbilityConfig() {
    }

    public static boolean isShared() {
        return shared;
    }
}
