/*
 * Click handler that always dismisses the controller's dialog and, only when autoInstall is set,
 * starts a free install with the controller's caller context, intent, connection and page name.
 */
package ability.install;

import android.view.View;

public class DismissAndInstallClickListener implements View.OnClickListener {
    public final PageController controller;

    public DismissAndInstallClickListener(PageController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.dialog.dismiss();
        if (controller.autoInstall) {
            AbilityProxy.INSTANCE.startFreeInstall(controller.callerContext, controller.intent, controller.connection,
                    false, controller.pageName);
        }
    }
}
