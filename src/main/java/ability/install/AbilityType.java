package ability.install;

/**
 * Kind of an ability. The position picks the shell component (see AppUtils.getShellClassName) and
 * is the value sent in a parcel.
 */
public enum AbilityType {
    UNKNOWN,
    PAGE,
    SERVICE,
    DATA
}
