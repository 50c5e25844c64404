package ability.install;

/**
 * The Android component that hosts an ability, as AppUtils.toShellInfo makes it.
 */
public class ShellInfo {
    public AbilityBase ability;

    public String className;

    public String displayName;
}
