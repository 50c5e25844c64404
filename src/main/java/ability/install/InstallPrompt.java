package ability.install;

/**
 * The prompt shown before a free install.
 */
public final class InstallPrompt {
    private InstallPrompt() {
    }

    /**
     * Told when the user taps a link of the prompt.
     */
    public interface ClickCallback {
        void onClick();
    }
}
