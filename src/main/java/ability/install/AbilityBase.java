package ability.install;

import java.util.List;

/**
 * What every ability description offers; the names of its class and shell are set by whoever finds
 * the ability.
 */
public abstract class AbilityBase {
    protected String fullName;

    protected String className;

    protected String shellName;

    public String getFullName() {
        return fullName;
    }

    public String getClassName() {
        return className;
    }

    public String getShellName() {
        return shellName;
    }

    public abstract String getBundleName();

    public abstract String getModuleName();

    public abstract List<String> getLabelList();

    public abstract String getDescription();

    public abstract AbilityType getType();

    public abstract int getFlags();

    public abstract String getLabel();

    public abstract String getHapPath();

    public abstract String getDistributor();

    public abstract String getBundleType();

    public abstract String getVersionName();

    public abstract String getExtraInfo();
}
